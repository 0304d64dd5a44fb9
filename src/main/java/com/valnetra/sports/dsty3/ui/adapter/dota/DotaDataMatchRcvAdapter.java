/*
 * Binds a match-history list of two row types. Header rows summarise one team's record and offer a
 * league filter toggle. Item rows show a single past match with league, teams, scores, values and
 * a win marker. Every row registers the filter view for child clicks, so the host receives clicks
 * on it through the adapter's child-click listener; the header row decides whether that view is
 * visible and selected. All images load with the context given at construction.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty3.model.dota.DotaDataMatch;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import adapter.ItemType;

import util.ImageLoader;
import utils.NumberFormatter;

public class DotaDataMatchRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataMatch, BaseViewHolder> {

    /**
     * Context handed to ImageLoader for every logo; the adapter keeps it for its whole lifetime.
     */
    private Context context;

    public DotaDataMatchRcvAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(ItemType.HEADER, LayoutRes.il);
        addItemType(ItemType.ITEM, LayoutRes.i4);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataMatch item, int position) {
        if (item == null) {
            return;
        }
        // Registered before branching, so a child click on this view is reported whichever row
        // type holds it.
        helper.addOnClickListener(IdRes.gw2);
        if (helper.getItemViewType() == ItemType.HEADER) {
            bindTeamRecord(helper, item);
        } else {
            bindMatchItem(helper, item);
        }
    }

    /**
     * Binds a historical match item with league details and match information.
     * 绑定历史比赛，对阵战绩数据、联赛数据
     */
    private void bindMatchItem(BaseViewHolder helper, DotaDataMatch item) {
        // League name and logo appear only on rows whose item asks for them; all other rows take
        // the else branch.
        if (item.isShowLeague()) {
            helper.setVisible(IdRes.gwh, true);
            helper.setText(IdRes.gzw, item.getLeagueName());
            ImageLoader.loadImage(context, item.getLeagueLogo(), helper.getView(IdRes.gwd));
        } else {
            helper.setGone(IdRes.gwh, false);
        }
        helper.setText(IdRes.gzz, item.getMatchTimeStr());
        // The series length is prefixed with "BO", so a value of 3 shows "BO3".
        helper.setText(IdRes.gwa, "BO" + item.getBo());
        ImageLoader.loadImage(context, item.getHomeTeamLogo(), helper.getView(IdRes.gcc));
        ImageLoader.loadImage(context, item.getAwayTeamLogo(), helper.getView(IdRes.gcz));
        helper.setText(IdRes.gw8, item.getHomeTeamName());
        helper.setText(IdRes.gwt, item.getAwayTeamName());
        helper.setText(IdRes.gwm, item.getHomeTeamScore());
        helper.setText(IdRes.gwo, item.getAwayTeamScore());
        helper.setText(IdRes.gwg, item.getHomeValue());
        helper.setText(IdRes.gwn, item.getAwayValue());
        // A host win flag of 1 shows the first marker and -1 shows the second. Any other value,
        // such as 0, hides both.
        helper.setVisible(IdRes.gw1, item.getHostWinFlag() == 1);
        helper.setVisible(IdRes.gwi, item.getHostWinFlag() == -1);
    }

    /**
     * Binds team match record, including team name, win/draw/loss counts and win rate.
     * 绑定战队比赛记录，包括战队名称、胜平负数据、胜率
     */
    private void bindTeamRecord(BaseViewHolder helper, DotaDataMatch item) {
        helper.setGone(IdRes.gw7, item.isHostFlag());
        helper.setText(IdRes.gif, ApiConstants.SECTION_TITLE);
        helper.setText(IdRes.gcr, "比赛记录");
        helper.setText(IdRes.gwp, item.getTitleTeamName());
        ImageLoader.loadImage(context, item.getTitleTeamLogo(), helper.getView(IdRes.gwk));
        // Counts arrive as strings and are compared with the literal "0", so only that exact text
        // counts as zero.
        String win = item.getWinCount();
        String matchCount = item.getMatchCount();
        String terrace = item.getDrawCount();
        // A match count of "0" short-circuits to "0%" before any division. Otherwise wins are
        // divided by matches with 2 as the third argument, the result is multiplied by 100 with 0
        // as the third argument, and "%" is appended.
        String rate = "0".equals(matchCount) ? "0%" :
                NumberFormatter.multiply(NumberFormatter.divide(win, matchCount, 2), 100, 0) + "%";
        // The draw label and draw count are shown only when the draw string is not exactly "0".
        if ("0".equals(terrace)) {
            helper.setGone(IdRes.gwj, false);
            helper.setGone(IdRes.gw0, false);
        } else {
            helper.setVisible(IdRes.gwj, true);
            helper.setVisible(IdRes.gw0, true);
            helper.setText(IdRes.gw0, terrace);
        }
        helper.setText(IdRes.gwf, win);
        helper.setText(IdRes.gws, item.getFailCount());
        helper.setText(IdRes.gwx, rate);
        // The toggle is made visible only here. Its selected state mirrors whether the league
        // filter is currently active.
        if (item.isShowFilterLeague()) {
            LinearLayout filterItem = helper.getView(IdRes.gw2);
            filterItem.setVisibility(View.VISIBLE);
            filterItem.setSelected(item.isFilterLeague());
        }
    }
}
