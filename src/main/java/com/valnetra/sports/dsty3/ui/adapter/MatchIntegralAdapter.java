/*
 * Binds a league points table made of stage headers, a column title row and team rows. The
 * showRoundDiff flag, fixed in the constructor, decides the title of one column and also which
 * value the team rows put in that column, so the header and the rows stay consistent.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.dsty3.model.MatchIntegral;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.DateFormatter;
import util.ImageLoader;

/**
 * 赛事积分列表数据显示层
 */
public class MatchIntegralAdapter extends BaseMultiItemQuickAdapter<MatchIntegral, BaseViewHolder> {

    /**
     * When true, the score column shows the round difference. When false, it shows the score
     * formatted by DateFormatter.
     */
    private boolean showRoundDiff;

    public MatchIntegralAdapter(Context context, boolean showRoundDiff) {
        super(new ArrayList<>());
        this.showRoundDiff = showRoundDiff;
        // Type 0 is the stage header, 1 the column title and 2 a team row. convert tests these
        // same numbers, so both places must change together.
        addItemType(0, LayoutRes.item_integral_stage);
        addItemType(1, LayoutRes.item_integral_title);
        addItemType(2, LayoutRes.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchIntegral item) {
        if (item.getItemType() == 0) {
            holder.setText(IdRes.tv_stage_name, item.getShowStageName());

        } else if (item.getItemType() == 1) {
            // 动态修改数据
            holder.setText(IdRes.tv_score_column, showRoundDiff ? "回合差" : "小分");

        } else if (item.getItemType() == 2) {
            // Team rows are bound by child index, so the layout must keep this order: 0 rank, 1 a
            // logo-and-name group, 2 win count, 3 avg count, 4 lose count, 5 score column, 6
            // total. Numbers are joined with "" so that TextView.setText gets text rather than an
            // int resource id. If the container is missing, the row is left unbound.
            LinearLayout itemContt = holder.findView(IdRes.layout_integral);
            if (itemContt == null) return;

            ((TextView) itemContt.getChildAt(0)).setText(DateFormatter.formatRank(item.getRank()+""));
            ((TextView) itemContt.getChildAt(2)).setText(item.getWinCount() + "");
            ((TextView) itemContt.getChildAt(3)).setText(item.getAvgCount() + "");
            ((TextView) itemContt.getChildAt(4)).setText(item.getLoseCount() + "");
            ((TextView) itemContt.getChildAt(5)).setText(showRoundDiff ? String.valueOf(item.getRoundDif()) : DateFormatter.formatNumber(item.getScore()));
            ((TextView) itemContt.getChildAt(6)).setText(item.getTotalScore() + "");

            // Child 1 is a nested LinearLayout whose first child is the team logo and whose second
            // child is the team name.
            ImageView ivAvatar = (ImageView) ((LinearLayout) itemContt.getChildAt(1)).getChildAt(0);
            TextView tvNickName = (TextView) ((LinearLayout) itemContt.getChildAt(1)).getChildAt(1);
            ImageLoader.loadTeamLogo(getContext(), item.getTeamLogo(), ivAvatar);
            tvNickName.setText(item.getTeamName());
        }
    }

}
