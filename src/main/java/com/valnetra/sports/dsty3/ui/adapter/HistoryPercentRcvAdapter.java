/*
 * Binds comparison rows that show a left and a right percentage around a two-sided bar. Each row
 * shows either a plain center label with both sides of the bar, or a clickable center selector
 * with only the left side of the bar. The selector is registered so its taps reach the adapter's
 * child-click listener.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.HistoryPercent;
import com.valnetra.sports.dsty3.widget.HistoryPercentLayout;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class HistoryPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {

    public HistoryPercentRcvAdapter() {
        super(LayoutRes.item_history_percent);
    }


    @Override
    protected void convert(BaseViewHolder helper, HistoryPercent item, int position) {
        // A null item returns before any view is set, so the row keeps whatever an earlier bind
        // left.
        if (item == null) {
            return;
        }
        helper.setText(IdRes.tv_left_percent, item.getLeftPercent());
        helper.setText(IdRes.tv_right_percent, item.getRightPercent());
        HistoryPercentLayout mHistoryPercentLayout = helper.getView(IdRes.history_percent_layout);
        mHistoryPercentLayout.setLeftValue(item.getLeft());
        mHistoryPercentLayout.setRightValue(item.getRight());
        mHistoryPercentLayout.setColors(item.getLeftStartColor(), item.getLeftEndColor(), item.getRightStartColor(), item.getRightEndColor());

        // Both branches set both center views and the bar mode, so a recycled row never mixes the
        // two states.
        if (item.isShowCenterSelect()) {
            helper.setVisible(IdRes.tv_center, false);
            helper.setVisible(IdRes.layout_center_select, true);
            // The selector text joins the label and the count with ">", so label "A" and count 5
            // give "A>5".
            helper.setText(IdRes.tv_center_select, item.getCenterSelectStr() + ">" + item.getCenterSelectNum());
            mHistoryPercentLayout.setOnlyShowLeft(true);
        } else {
            helper.setVisible(IdRes.tv_center, true);
            helper.setVisible(IdRes.layout_center_select, false);
            helper.setText(IdRes.tv_center, item.getCenter());
            mHistoryPercentLayout.setOnlyShowLeft(false);
        }

        // 下拉箭头
        helper.setGone(IdRes.iv_arrow, !item.isHideArrow());
        helper.addOnClickListener(IdRes.layout_center_select);
    }

}
