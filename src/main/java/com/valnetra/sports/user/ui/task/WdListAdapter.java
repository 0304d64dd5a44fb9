/*
 * Binds one withdrawal record to each row: the formatted amount with a leading plus sign, the
 * creation time, a fixed unit label, and a colour and label chosen by status.
 */
package com.valnetra.sports.user.ui.task;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.user.data.WdrawalListBean;

import java.util.List;

import res.Ids;
import res.Layouts;

import util.StringUtils;

public class WdListAdapter extends BaseQuickAdapter<WdrawalListBean.WdItemBean, BaseViewHolder> {
    public WdListAdapter(@Nullable List<WdrawalListBean.WdItemBean> data) {
        super(Layouts.item_withdraw, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, WdrawalListBean.WdItemBean item, int pos) {
        // StringUtils.formatAmount produces the display text, and a plus sign is prefixed unless
        // the formatted text is exactly "+".
        String actualAmount = StringUtils.formatAmount(item.getActualAmount());
        if (!actualAmount.equals("+")) {
            actualAmount = "+" + actualAmount;
        }
        helper.setText(Ids.tv_amount, actualAmount);
        helper.setText(Ids.tv_time, item.getCreateTime());
        helper.setText(Ids.tv_unit, "\u7403\u94bb" + ApiConstants.UNIT_SUFFIX);
        // Status "1" and status "0" each get their own opaque ARGB colour and label. Any other
        // status value takes the third colour and the third label, and both lines test the
        // statuses in the same order.
        helper.setTextColor(Ids.tv_amount, item.getStatus().equals("1") ? 0xff00cf79 : item.getStatus().equals("0") ? 0xffcb9a66 : 0xffa5a5a5);
        helper.setText(Ids.tv_status, item.getStatus().equals("1") ? "\u6210\u529f" : item.getStatus().equals("0") ? "\u5904\u7406\u4e2d" : "\u5931\u8d25");
    }
}
