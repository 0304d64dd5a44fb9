/*
 * Binds WallRechargeData.RecordsBean entries into item_recharge_list rows with the business name,
 * order id, a relative creation time, the pay type, a signed amount and the status. BallTkStatus
 * maps the numeric status to a colour, applied to the amount, and a text, applied to the status
 * view. formatCreateTime and millisToDate turn an epoch-millisecond string into a today or
 * yesterday label with HH:mm, or into a full date, using SimpleDateFormat's default time zone.
 * Tapping a row forwards to the adapter's item-child click listener with the bound position.
 */
package com.valnetra.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.user.data.BallTkStatus;
import com.valnetra.sports.user.data.WallRechargeData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

public class RechargeListAdapter extends BaseQuickAdapter<WallRechargeData.RecordsBean, BaseViewHolder> {
    public RechargeListAdapter(@Nullable List<WallRechargeData.RecordsBean> data) {
        super(LayoutRes.item_recharge_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WallRechargeData.RecordsBean item, int position) {
        helper.setText(IdRes.record_status_label, ApiConstants.statusPrefix + "状态");
        helper.setText(IdRes.record_title, item.getBusinessName());
        helper.setText(IdRes.record_order_id, item.getPayOrderId());
        // The creation time is turned into a string here and must hold epoch milliseconds for
        // Long.valueOf to parse it.
        helper.setText(IdRes.record_time, formatCreateTime("" + item.getCreateTime()));
        helper.setText(IdRes.record_pay_type, item.getPayType());
        TextView numTextView = helper.getView(IdRes.record_amount);
        // An empty amount still sets the text, clearing any value left on a recycled row.
        if (TextUtils.isEmpty(item.getAmount())) {
            numTextView.setText("");
        } else {
            // An amount with no minus sign anywhere gets a leading "+", so "50" becomes "+50"
            // while "-20" is kept as it is.
            if (!item.getAmount().contains("-")) {
                numTextView.setText("+" + item.getAmount());
            } else {
                numTextView.setText(item.getAmount());
            }
        }
        TextView stateTextView = helper.getView(IdRes.record_status);
        // The status string is converted with NumberUtils.toInt before the lookup.
        BallTkStatus ballTkStatus = BallTkStatus.getStatus(NumberUtils.toInt(item.getStatus()));
        numTextView.setTextColor(ballTkStatus.getColor());
        stateTextView.setText(ballTkStatus.getText());
        // A new listener captures this bind's position. getOnItemChildClickListener is read at tap
        // time, so the screen must have set one before the row is tapped.
        helper.getView(IdRes.record_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(RechargeListAdapter.this, v, position);
            }
        });
    }

    /**
     * Compares yyyyMMdd day strings as integers. A record on the same day as now gets the today
     * label plus HH:mm, and one on the day of now minus 24 hours gets the yesterday label. Any
     * other day gets yyyy-MM-dd HH:mm. A time that cannot be parsed makes each millisToDate call
     * return "".
     */
    private String formatCreateTime(String time) {
        String today = NumberUtils.toInt(millisToDate(time, "yyyyMMdd")) + "";
        String todayCur = millisToDate("" + System.currentTimeMillis(), "yyyyMMdd");
        // Yesterday is taken as exactly 24 hours before now, not by calendar arithmetic.
        String yesterday = millisToDate("" + (System.currentTimeMillis() - 24 * 3600000L), "yyyyMMdd");
        if (NumberUtils.toInt(today) == NumberUtils.toInt(todayCur)) {
            return ResourceUtils.getString(StringIds.today_label) + millisToDate(time, "HH:mm");
        } else if (NumberUtils.toInt(today) == NumberUtils.toInt(yesterday)) {
            return ResourceUtils.getString(StringIds.yesterday_label) + millisToDate(time, "HH:mm");
        } else {
            return millisToDate(time, "yyyy-MM-dd HH:mm");
        }
    }

    /**
     * A new SimpleDateFormat is made per call. Any failure, such as a non-numeric string, prints
     * its trace and yields "", so the time text is empty.
     */
    private String millisToDate(String millis, String format) {
        try {
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
