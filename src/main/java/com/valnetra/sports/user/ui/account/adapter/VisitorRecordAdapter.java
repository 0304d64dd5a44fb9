/*
 * Lists visitor records, each with a masked phone number, a creation time cut before its last
 * colon, and a commission shown after a plus sign.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.data.VisitorRecord;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorRecord.RecordsBean, BaseViewHolder> {

    public VisitorRecordAdapter(@Nullable List<VisitorRecord.RecordsBean> data) {
        super(LayoutRes.item_visitor_record, data);
    }

    // 手机号脱敏方法
    public static String maskMobile(String mobile) {
        // Numbers of 8 or more characters keep the first three characters and everything from
        // index 7, with four stars between, so "13800001111" becomes "138****1111". Shorter input
        // comes back unchanged, and null or empty input gives an empty string.
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 8) {
                String startStr = mobile.substring(0, 3);
                String endStr = mobile.substring(7, mobile.length());
                return startStr + "****" + endStr;
            } else {
                return mobile;
            }
        } else {
            return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitorRecord.RecordsBean item, int position) {
        // A null item returns before any view is set.
        if (null == item) {
            return;
        }

        holder.setText(IdRes.tv_mobile, maskMobile(item.getMobile()));

        // 去掉时间中最后一个冒号之后的部分
        holder.setText(IdRes.tv_create_time, TextUtils.isEmpty(item.getCreateTsStr()) ? item.getCreateTsStr() : item.getCreateTsStr().substring(0, item.getCreateTsStr().lastIndexOf(":")));

        // The stored commission is divided by 100 before it is shown.
        holder.setText(IdRes.tv_commission, "+ " + (item.getCommiss() / 100));

    }
}
