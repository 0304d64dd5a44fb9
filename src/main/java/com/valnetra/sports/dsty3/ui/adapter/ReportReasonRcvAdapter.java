/*
 * Shows each report reason as a text row. The row's selected state mirrors the item's isSelected
 * flag on every bind, so the layout's selected styling follows the model, and null items are
 * skipped.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.ReportReason;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class ReportReasonRcvAdapter extends BaseQuickAdapter<ReportReason, BaseViewHolder> {

    public ReportReasonRcvAdapter() {
        super(LayoutRes.item_report_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReason item, int position) {
        if (item == null) return;
        TextView placeTv = helper.getView(IdRes.place_tv);
        placeTv.setText(item.getReason());
        placeTv.setSelected(item.isSelected());
    }
}
