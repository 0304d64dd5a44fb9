/*
 * Binds a ranked list of teams with their score and rank movement. Row backgrounds alternate by
 * the item's index in the data. The first three layout positions get medal icons instead of
 * numbers, and the movement cell's icon and text color follow changeType.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.dsty3.model.CompetitionTeamWorldRanking;

import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.DateFormatter;
import util.ImageLoader;

import skin.ResourceHelper;

public class CompetitionScoreRankingRcvAdapter extends BaseQuickAdapter<CompetitionTeamWorldRanking, BaseViewHolder> {

    public CompetitionScoreRankingRcvAdapter() {
        super(LayoutRes.item_score_ranking, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetitionTeamWorldRanking stat) {
        // 奇偶数项的背景不同
        if (getData().indexOf(stat) % 2 == 0) {
            // Parity comes from indexOf, which returns the index of the first item equal to this
            // one. Even indices get this drawable and odd ones the other.
            holder.getView(IdRes.layout_row).setBackground(ResourceHelper.getDrawable(getContext(), ColorRes.skin_ffffff_05ffffff));
        } else {
            holder.getView(IdRes.layout_row).setBackground(ResourceHelper.getDrawable(getContext(),  ColorRes.skin_fbfbfb_OAFFFFFF));
        }


        // 排名前三特殊显示
        if (holder.getLayoutPosition() == 0) {
            // Positions 0 to 2 show a medal icon and blank the number. Every branch sets both
            // views, so a recycled row never keeps the other state.
            holder.setGone(IdRes.iv_rank,false);
            holder.setImageResource(IdRes.iv_rank, DrawableIds.ic_rank_first);
            holder.setText(IdRes.tv_rank, "");
        } else if (holder.getLayoutPosition() == 1) {
            holder.setGone(IdRes.iv_rank,false);
            holder.setImageResource(IdRes.iv_rank, DrawableIds.ic_rank_second);
            holder.setText(IdRes.tv_rank, "");
        } else if (holder.getLayoutPosition() == 2) {
            holder.setGone(IdRes.iv_rank,false);
            holder.setImageResource(IdRes.iv_rank, DrawableIds.ic_rank_third);
            holder.setText(IdRes.tv_rank, "");
        } else {
            // Other rows show a one-based rank, so layout position 3 shows "4", and the medal is
            // hidden.
            holder.setText(IdRes.tv_rank, "" + (holder.getLayoutPosition() + 1));
            holder.setGone(IdRes.iv_rank,true);
        }

        ImageLoader.loadImage(getContext(), stat.teamLogo, (ImageView) holder.getView(IdRes.iv_team_logo));
        holder.setText(IdRes.tv_team_name, stat.teamName);
        ImageLoader.loadCountryLogo(getContext(), stat.countryLogo,(ImageView) holder.getView(IdRes.iv_country_logo), DrawableIds.ic_country_default);
        holder.setText(IdRes.tv_score, stat.score);
        // 设置积分升、降、平
        TextView textView = holder.getView(IdRes.tv_rank_change);
        // changeType 1 shows the up icon and changeType 2 the down icon, each with its own text
        // color. Any other value removes the icon and uses color 0.
        int color = 0;
        if (stat.changeType == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_rank_up, 0, 0, 0);
            color = 0xFFF94A4A;
        } else if (stat.changeType == 2) {
            textView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_rank_down, 0, 0, 0);
            color = 0xFF2AD24D;
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            color = 0;
        }
        textView.setTextColor(color);
        textView.setText(DateFormatter.formatNumber(stat.rankChange));
    }
}
