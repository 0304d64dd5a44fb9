/*
 * Shows one statistic per row, comparing two teams side by side: the stat name, then the first
 * team's logo, name and description, then the same for the second team. Logos load through
 * ImageLoader with a team placeholder. Rows alternate between white and a light grey by position.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;

import java.util.List;

import util.ImageLoader;

/**
 * 足球的比赛库球队分析的概况适配器
 */
public class FootballTeamAnalysisAdapter extends BaseQuickAdapter<MatchLibInfoSeasonTeamStatItem , BaseViewHolder> {
    public FootballTeamAnalysisAdapter(List<MatchLibInfoSeasonTeamStatItem> data) {
        // Rows come from the given list and use the item_team_analysis layout.
        super(LayoutRes.item_team_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchLibInfoSeasonTeamStatItem item, int pos) {
        TextView preinfo = holder.getView(IdRes.tv_stat_name);
        ImageView firstLogo = holder.getView(IdRes.iv_first_team_logo);
        TextView firstNameText = holder.getView(IdRes.tv_first_team_name);
        TextView firstDesText = holder.getView(IdRes.tv_first_team_desc);
        ImageView lastLogo = holder.getView(IdRes.iv_second_team_logo);
        TextView lastNameText = holder.getView(IdRes.tv_second_team_name);
        TextView lastDesText = holder.getView(IdRes.tv_second_team_desc);

        preinfo.setText(item.getName());
        ImageLoader.loadImage(mContext, item.getTeamLogo(), firstLogo, DrawableRes.ic_team_placeholder);
        firstNameText.setText(item.getTeamName());
        firstDesText.setText(item.getTeamDesc());

        ImageLoader.loadImage(mContext, item.getSecondTeamLogo(), lastLogo, DrawableRes.ic_team_placeholder);
        lastNameText.setText(item.getSecondTeamName());
        lastDesText.setText(item.getSecondTeamDesc());

        View convertView = holder.itemView;
        // Even positions are white and odd ones use the opaque ARGB 0xfffbfbfb. The color is set
        // on every bind, so a reused row never keeps the other stripe.
        if (pos % 2 == 0) {
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(0xfffbfbfb);
        }
    }
}
