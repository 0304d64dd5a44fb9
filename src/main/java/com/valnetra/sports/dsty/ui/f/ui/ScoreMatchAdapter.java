/*
 * Binds the rows of a score list from the multi-item data: match rows (types 1 and 2) share one
 * layout and header rows (types 0 and 3) share another. A match row shows league, time, status,
 * teams, the score or "VS", and a follow button whose selected state follows the match's focus.
 * Clicks on the two child views are passed to the adapter's child click listener.
 */
package com.valnetra.sports.dsty.ui.f.ui;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import com.valnetra.sports.dsty.data.MatchScoreRootBean;
import com.valnetra.sports.dsty.data.MatchTimeBean;

import java.util.List;

import app.resources.IdRes;

/**
 * Score-list adapter of the plain score lists (football, baseball, tennis). Item types: 1 started
 * match, 2 match not started, 0 section header, 3 date header.
 */
public class ScoreMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    protected final int tabIndex;
    // the score lists show the follow star on every match row
    private boolean focusEnabled = true;

    /**
     * The layout for each item type must be registered before rows are bound; a type with no
     * layout here cannot be shown.
     */
    public ScoreMatchAdapter(int tabIndex, List<MultiItemEntity> data) {
        super(data);
        this.tabIndex = tabIndex;
        addItemType(1, R.layout.pp_score_match_item);
        addItemType(2, R.layout.pp_score_match_item);
        addItemType(0, R.layout.pp_score_header_item);
        addItemType(3, R.layout.pp_score_header_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).getMatch() != null) {
            MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).getMatch();
            // Registers these child views so taps on them reach the adapter's item child click
            // listener rather than the row click.
            helper.addOnClickListener(IdRes.r11);
            helper.addOnClickListener(IdRes.rp6);
            helper.setText(R.id.pp_score_league, match.getLeagueNick());
            helper.setText(R.id.pp_score_time, match.getMatchTime());
            helper.setText(R.id.pp_score_status, match.getMatchStatusDesc());
            helper.setText(R.id.pp_score_host, match.getHostTeamFullName());
            helper.setText(R.id.pp_score_guest, match.getGuestTeamFullName());
            // Not started matches show "VS" instead of a score.
            helper.setText(R.id.pp_score_value, item.getItemType() == 2 ? "VS"
                    : match.getHostTeamScore() + " - " + match.getGuestTeamScore());
            // Only hides the button; a tap on a hidden view cannot happen, so no click reaches the
            // listener then.
            helper.setVisibleGone(IdRes.rp6, focusEnabled);
            // Any non-zero focus counts as followed and shows the button selected.
            helper.getView(IdRes.rp6).setSelected(match.focus != 0);
        } else if (item instanceof MatchScoreRootBean) {
            helper.setText(R.id.pp_score_header, ((MatchScoreRootBean) item).getValue());
        } else if (item instanceof MatchTimeBean) {
            helper.setText(R.id.pp_score_header, ((MatchTimeBean) item).getValue());
        }
    }

    /** Shows or hides the follow button of the rows. */
    public void setFocusEnabled(boolean focusEnabled) {
        // Takes effect as rows are bound next; already bound rows change only after the list is
        // redrawn.
        this.focusEnabled = focusEnabled;
    }
}
