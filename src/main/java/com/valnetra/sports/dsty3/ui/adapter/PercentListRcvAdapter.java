/*
 * Binds option rows with a name, the two percent strings exactly as the item holds them, and a
 * PercentLayout bar filled from the same strings. It sets no bar colours and does no ratio
 * conversion.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.OptionPercent;
import com.valnetra.sports.dsty3.widget.PercentLayout;

import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class PercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {
    public PercentListRcvAdapter(List<OptionPercent> data) {
        super(LayoutRes.item_option_percent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(IdRes.tv_percent_a, item.getPercentA());
        helper.setText(IdRes.tv_percent_b, item.getPercentB());
        helper.setText(IdRes.tv_option_name, item.getName());
        PercentLayout pl1 = helper.getView(IdRes.percent_layout);
        pl1.setPercents(item.getPercentA(), item.getPercentB());
    }
}
