/*
 * Binds each HistoryPercent into a row with two side values, a comparison bar and a centre label.
 * The showValue flag decides whether the text views get the raw left and right values or their
 * percent forms, while the bar always gets the raw values plus the flag itself. The centre area
 * shows either a plain title or a select-style label, chosen on each bind.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.HistoryPercent;
import com.valnetra.sports.dsty3.widget.RecentPercentLayout;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class RecentPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {

    public RecentPercentRcvAdapter() {
        super(LayoutRes.item_percent_recent_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPercent item, int position) {
        if (item == null) return;
        if (item.isShowValue()) {
            helper.setText(IdRes.first_value_tv, item.getLeft());
            helper.setText(IdRes.second_value_tv, item.getRight());
        } else {
            helper.setText(IdRes.first_value_tv, item.getLeftPercent());
            helper.setText(IdRes.second_value_tv, item.getRightPercent());
        }
        RecentPercentLayout percentLayout = helper.getView(IdRes.percent_view);
        percentLayout.setLeftValue(item.getLeft());
        percentLayout.setRightValue(item.getRight());
        percentLayout.setShowValue(item.isShowValue());
        percentLayout.g(item.getLeftStartColor(), item.getLeftEndColor(), item.getRightStartColor(), item.getRightEndColor());
        // Both centre views are set visible or hidden on every bind, so a recycled row never keeps
        // the other mode. The select text joins the string and the number with ">", so "Kills"
        // with 3 gives "Kills>3".
        if (item.isShowCenterSelect()) {
            // 显示中间选择项文字
            helper.setVisible(IdRes.center_tv, false);
            helper.setVisible(IdRes.center_select_tv, true);
            helper.setText(IdRes.center_select_num_tv, item.getCenterSelectStr() + ">" + item.getCenterSelectNum());
        } else {
            // 显示普通的中间标题文字
            helper.setVisible(IdRes.center_tv, true);
            helper.setVisible(IdRes.center_select_tv, false);
            helper.setText(IdRes.center_tv, item.getCenter());
        }
    }
}
