/*
 * Lists remittance records. Each row shows a label built from ApiConstants.PAYMENT_NAME plus 到,
 * the masked account name, and the time cut before its last colon. It also shows the amount
 * divided by 100 with a minus sign, and a status text and colour looked up by the record's status.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.user.data.RemittanceRecord;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class WdRecordAdapter extends BaseQuickAdapter<RemittanceRecord.RecordsBean, BaseViewHolder> {

    /**
     * status and colors are parallel arrays indexed by getStatus, so status 1 shows 已受理 in
     * #333333. A new status needs an entry in both arrays at the same index.
     */
    private String[] status = {"待审核","已受理","已完成"};
    private String[] colors = {"#08B803","#333333","#89db89"};

    public WdRecordAdapter(@Nullable List<RemittanceRecord.RecordsBean> data) {
        super(LayoutRes.item_wd_record, data);
    }

    // 姓名脱敏方法
    public static String maskName(String name) {
        // Names of three or more characters keep the first and last character and star every
        // character between, so "abcd" becomes "a**d". One or two characters come back unchanged,
        // and null or empty input gives an empty string. Length counts UTF-16 chars.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() >= 3) {
                // 隐藏第1位之后且不是最后一位的字符
                StringBuilder maskedName = new StringBuilder();
                for (int i = 0; i < name.length(); i++) {
                    if (i == 0) {
                        // 显示第一个字符
                        maskedName.append(name.substring(0, 1));
                    } else if (i == name.length() - 1) {
                        // 显示最后一个字符
                        maskedName.append(name.substring(name.length() - 1, name.length()));
                    } else {
                        // 其他字符用*代替
                        maskedName.append("*");
                    }
                }
                return maskedName.toString();
            } else {
                return name;
            }
        } else {
            return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RemittanceRecord.RecordsBean item, int position) {
        // A null item returns before any view is set.
        if(null == item){
            return;
        }
        holder.setText(IdRes.tv_transfer_label, ApiConstants.PAYMENT_NAME+"到");

        holder.setText(IdRes.tv_account, maskName(item.getAccount()));

        // 去掉时间中最后一个冒号之后的部分
        holder.setText(IdRes.tv_create_time, TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : item.getCreateTime().substring(0, item.getCreateTime().lastIndexOf(":")));

        // The stored amount is divided by 100 and shown after a minus sign.
        holder.setText(IdRes.tv_money, "-" + (item.getMoney()/100));


        // A status outside 0–2 throws, and the catch swallows it. The status text is then left
        // empty so the recycled view shows nothing from an earlier record.
        try{
            holder.setText(IdRes.tv_status,status[item.getStatus()]);
            holder.setTextColor(IdRes.tv_status, Color.parseColor(colors[item.getStatus()]));
        }catch (Exception e){
            holder.setText(IdRes.tv_status, "");
        }
    }
}
