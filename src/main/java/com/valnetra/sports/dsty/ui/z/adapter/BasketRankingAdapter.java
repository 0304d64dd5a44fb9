/*
 * Binds basketball standings rows into the item_football_rank layout, putting basketball numbers
 * into the views that football uses for its own columns. convert hands each row to the static
 * bindRow, which IntegralBasketAdapter also calls for its team rows, so both basketball tables
 * show the same columns.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.IntegralBasketballUseData;

import java.util.List;

import util.ImageLoader;

/**
 * Rows of a basketball standings table: rank, team, games, wins/losses, win rate and games
 * behind.
 */
public class BasketRankingAdapter extends BaseQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {

    public BasketRankingAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        // Every row uses the one rank layout, and the given list becomes the base adapter's data.
        super(R.layout.item_football_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int position) {
        // mContext is the context the base adapter keeps, and it is used here to load the logo.
        bindRow(mContext, helper, item);
    }

    /** Fills one team row of the item_football_rank layout with basketball columns. */
    static void bindRow(Context context, BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item) {
        helper.setText(R.id.tv_rank, String.valueOf(item.getRank()));
        helper.setText(R.id.tv_team_name, item.getTeamName() == null ? "" : item.getTeamName());
        // The games column is computed rather than read: wins plus losses, so 30 wins and 12
        // losses show 42.
        helper.setText(R.id.tv_total_num, String.valueOf(item.getWinNum() + item.getLoseNum()));
        helper.setText(R.id.tv_win_draw_lose, item.getWinNum() + "/" + item.getLoseNum());
        // The goals column shows the win rate with a percent sign added, so "71.4" shows as
        // "71.4%". A null or empty rate shows "-", and games behind is shown the same way.
        helper.setText(R.id.tv_goals, TextUtils.isEmpty(item.getWinRate()) ? "-" : item.getWinRate() + "%");
        helper.setText(R.id.tv_goal_diff, TextUtils.isEmpty(item.getGamesBehind()) ? "-" : item.getGamesBehind());
        // The points column shows the win count.
        helper.setText(R.id.tv_score, String.valueOf(item.getWinNum()));
        ImageView logo = helper.getView(R.id.iv_team_logo);
        // The null checks let a row bind even when the layout lacks the logo view or the mark
        // view.
        if (logo != null) {
            ImageLoader.loadTeamLogo(context, item.getTeamLogo(), logo);
        }
        View mark = helper.getView(R.id.view_rank_mark);
        if (mark != null) {
            boolean hasColour = !TextUtils.isEmpty(item.getPromotionColour());
            // INVISIBLE rather than GONE keeps the mark's space, so team names stay aligned
            // whether or not a row has a colour.
            mark.setVisibility(hasColour ? View.VISIBLE : View.INVISIBLE);
            if (hasColour) {
                try {
                    mark.setBackgroundColor(Color.parseColor(item.getPromotionColour()));
                } catch (IllegalArgumentException e) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read. Hiding the mark then keeps the row from failing to bind.
                    mark.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
