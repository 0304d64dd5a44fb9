/*
 * Binds WdListBean.QzRecordsBean entries into item_recharge_qz_list rows. Each row gets labels
 * built from ApiConstants.titlePrefix, the order number, the creation time as given, a scaled
 * amount, the status and an optional remark. QzWdStatus maps the numeric status to a colour
 * resource and a text, and the colour is resolved through ResourceHelper against the context from
 * ResourceUtils. The remark is shown only for QzWdStatus.FAILURE. Tapping a row forwards to the
 * adapter's item-child click listener.
 */
package com.valnetra.sports.user.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.user.data.QzWdStatus;
import com.valnetra.sports.user.data.WdListBean;

import java.util.List;

import skin.ResourceHelper;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import com.valnetra.sports.baselib.utils.ResourceUtils;

public class RechargeQzListAdapter extends BaseQuickAdapter<WdListBean.QzRecordsBean, BaseViewHolder> {
    public RechargeQzListAdapter(@Nullable List<WdListBean.QzRecordsBean> data) {
        super(LayoutRes.item_recharge_qz_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WdListBean.QzRecordsBean item, int position) {
        helper.setText(IdRes.record_order_label, ApiConstants.titlePrefix + "单号");
        helper.setText(IdRes.record_amount_label, ApiConstants.titlePrefix + "金额");
        helper.setText(IdRes.record_status_label, ApiConstants.titlePrefix + "状态");
        helper.setText(IdRes.record_title, "球钻" + ApiConstants.titlePrefix);
        helper.setText(IdRes.record_order_id, item.getOrderNo());
        helper.setText(IdRes.record_time, item.getCreateTime());
        TextView numTextView = helper.getView(IdRes.record_amount);
        try {
            // The stored amount is divided by 100 before display. If this or the HTML formatting
            // throws, the amount text is cleared, so a recycled row never shows the previous
            // item's amount.
            String val = NumberUtils.divide(item.getAmount(), "100", 0);
            numTextView.setText(Html.fromHtml(String.format(ResourceUtils.getFormattedString(StringIds.qz_amount_html, val))));
        } catch (Exception e) {
            numTextView.setText("");
        }
        TextView stateTextView = helper.getView(IdRes.record_status);
        // The status string goes through NumberUtils.toInt before QzWdStatus looks it up.
        QzWdStatus ballTkStatus = QzWdStatus.getStatus(NumberUtils.toInt(item.getStatus()));
        // The colour is resolved as a resource on each bind, so a recycled row takes the current
        // status's colour.
        stateTextView.setTextColor(ResourceHelper.resolveColor(ResourceUtils.getContext(), ballTkStatus.getColor()));
        stateTextView.setText(ballTkStatus.getText());
        // A new listener captures this bind's position. The item-child listener is read only when
        // the row is tapped, so the screen must set it first.
        helper.getView(IdRes.record_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(RechargeQzListAdapter.this, v, position);
            }
        });
        // The remark text is written only for failures. Every other status makes the remark view
        // GONE, so text left from a recycled failure row stays hidden.
        if (ballTkStatus == QzWdStatus.FAILURE) {
            helper.setText(IdRes.record_remark, item.remark);
            helper.getView(IdRes.record_remark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(IdRes.record_remark).setVisibility(View.GONE);
        }
    }
}
