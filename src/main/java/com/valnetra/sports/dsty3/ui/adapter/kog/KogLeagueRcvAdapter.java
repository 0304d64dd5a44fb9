/*
 * Binds league table rows from a single layout, showing rank, team name and logo, win, loss and
 * average counts, score and total score. A row whose item asks for a title also shows a group
 * heading. Every row with a heading, except the one at position 0, also gets a divider line above
 * it.
 */
package com.valnetra.sports.dsty3.ui.adapter.kog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.kog.KogLeague;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

/**
 * 王者荣耀赛事的适配器
 */
public class KogLeagueRcvAdapter extends BaseQuickAdapter<KogLeague, BaseViewHolder> {

    /**
     * Used only to load the team logo.
     */
    private Context context;

    public KogLeagueRcvAdapter(Context context) {
        super(LayoutRes.item_kog_league);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KogLeague item, int position) {
        if (item == null) {
            return;
        }
        FrameLayout flMatchName = helper.getView(IdRes.fl_match_name);
        View viewLine = helper.getView(IdRes.view_line);
        // Both views are set in every branch because rows are recycled. Example: with title rows
        // at positions 0 and 8, position 0 shows the heading without the line, while position 8
        // shows both.
        if (item.isShowTitle()) {
            if (position != 0) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
            }
            flMatchName.setVisibility(View.VISIBLE);
            helper.setText(IdRes.tv_title, item.getTitle());
        } else {
            flMatchName.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        helper.setText(IdRes.tv_rank, String.valueOf(item.getRank()));
        helper.setText(IdRes.tv_team_name, item.getTeamName());
        // 队名+logo
        ImageLoader.load(context, item.getTeamLogo(), helper.getView(IdRes.iv_team_logo));
        // 胜
        helper.setText(IdRes.tv_win_count, String.valueOf(item.getWinCount()));
        // The average count is always shown here, with no visibility check like the one in the
        // data header.
        helper.setText(IdRes.tv_avg_count, String.valueOf(item.getAvgCount()));
        // 败
        helper.setText(IdRes.tv_lose_count, String.valueOf(item.getLoseCount()));
        // 积分
        helper.setText(IdRes.tv_score, item.getScore());
        // 总分
        helper.setText(IdRes.tv_total_score, String.valueOf(item.getTotalScore()));
        item.isShowSelect();
    }

}
