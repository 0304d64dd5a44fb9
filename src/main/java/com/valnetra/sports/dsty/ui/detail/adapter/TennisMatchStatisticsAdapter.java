/*
 * Binds one technical statistic per row: left and right values with their units, the statistic's
 * name, and two 4dp-high bars. The two bars split half of the screen width minus 30dp in
 * proportion to the left and right values. Each bind replaces the bars' layout params, so recycled
 * rows take their new widths.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import screen.ScreenUtils;
import util.DensityUtils;

import resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.entity.TennisMatchStatisticsUD;

import java.util.ArrayList;

/**
 * 网球技术统计
 */
public class TennisMatchStatisticsAdapter extends BaseQuickAdapter<TennisMatchStatisticsUD, BaseViewHolder> {
    public TennisMatchStatisticsAdapter() {
        super(LayoutRes.item_tennis_match_statistics, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, TennisMatchStatisticsUD item, int position) {
        TextView hoseTv = helper.getView(IdRes.tv_left_value);
        // The value is followed directly by its unit, with no space between them.
        hoseTv.setText(item.getLeft() + item.getLeftUnit());
        TextView awayTv = helper.getView(IdRes.tv_right_value);
        awayTv.setText(item.getRight() + item.getRightUnit());
        TextView statisticsTv = helper.getView(IdRes.tv_statistics_name);
        statisticsTv.setText(item.getName());

        // The 30dp is taken off before halving, so the two bars together never exceed oneWidth.
        int screenWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(30.0F));
        int oneWidth = screenWidth / 2;

        int hostWidth;
        int awayWidth;
        // A zero total would divide by zero below, so both bars get width 0.
        if ((item.getLeft() + item.getRight()) == 0) {
            hostWidth = 0;
            awayWidth = 0;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(hostWidth, DensityUtils.dp2px(4.0F));
            helper.getView(IdRes.view_left_bar).setLayoutParams(lp);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(awayWidth, DensityUtils.dp2px(4.0F));
            helper.getView(IdRes.view_right_bar).setLayoutParams(lp2);
        } else {
            // The multiplication comes before the integer division to keep precision. With
            // oneWidth 500, left 3 and right 1, the host bar is 3*500/4 = 375 px and the away bar
            // is 500/4 = 125 px.
            hostWidth = item.getLeft() * oneWidth / (item.getLeft() + item.getRight());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(hostWidth, DensityUtils.dp2px(4.0F));
            helper.getView(IdRes.view_left_bar).setLayoutParams(lp);

            awayWidth = item.getRight() * oneWidth / (item.getLeft() + item.getRight());
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(awayWidth, DensityUtils.dp2px(4.0F));
            helper.getView(IdRes.view_right_bar).setLayoutParams(lp2);

        }
    }
}
