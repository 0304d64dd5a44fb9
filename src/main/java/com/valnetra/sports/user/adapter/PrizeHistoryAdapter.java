/*
 * Binds exchange history records into item_prize_history rows with the creation time, the exchange
 * amount, the gain amount to two decimals, and a status text and colour. Status 0 shows 失败 and
 * status 1 shows 成功. Null or any other value shows a label built from ApiConstants.titlePrefix
 * plus 中.
 */
package com.valnetra.sports.user.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;

import java.text.DecimalFormat;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class PrizeHistoryAdapter extends BaseQuickAdapter<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean, BaseViewHolder> {
    public PrizeHistoryAdapter(@Nullable List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> data) {
        super(LayoutRes.item_prize_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean item, int position) {
        // The outer catch keeps one bad record from breaking the list. The
        // row then keeps whatever was set before the failure.
        try {
            helper.setText(IdRes.prize_time, item.getCreateTime());
            helper.setText(IdRes.prize_exchange_amount, "" + item.getExchangeAmount());
            try {
                // The pattern gives two fixed decimals, so a gain of 12.5 shows as 12.50. If
                // formatting throws, the raw value converted to a string is shown instead.
                DecimalFormat df = new DecimalFormat("0.00");
                String value = df.format(item.getGainAmount());
                helper.setText(IdRes.prize_gain_amount, value);
            } catch (Exception e) {
                helper.setText(IdRes.prize_gain_amount, "" + item.getGainAmount());
            }
            TextView textView = helper.getView(IdRes.prize_status);
            // The status is checked for null before intValue is called, so a null status skips
            // both comparisons and lands in the last branch.
            if (item.getStatus() != null && item.getStatus().intValue() == 0) {
                helper.setText(IdRes.prize_status, "失败");
                // The text colour is set in each of the three branches, so a recycled row never
                // keeps the previous record's colour.
                textView.setTextColor(Color.parseColor("#E43232"));
            } else if (item.getStatus() != null && item.getStatus().intValue() == 1) {
                helper.setText(IdRes.prize_status, "成功");
                textView.setTextColor(Color.parseColor("#77C48F"));
            } else {
                helper.setText(IdRes.prize_status, ApiConstants.titlePrefix + "中");
                textView.setTextColor(Color.parseColor("#FEAE2B"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
