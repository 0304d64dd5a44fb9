/*
 * Binds one submitted content item: a review state label with its own colour, the item's text, and
 * its creation time reformatted for display.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.Date;
import java.util.List;

import util.DateUtils;

public class TheHornAdapter extends BaseQuickAdapter<TheHornItem, BaseViewHolder> {


    public TheHornAdapter(@Nullable List<TheHornItem> list) {
        super(LayoutIds.item_the_horn,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, TheHornItem item, int position) {
        // A null item returns early, so the recycled row keeps whatever it showed before.
        if(item == null) return;
        TextView approve_status_tv = helper.getView(ViewIds.tv_approve_status);
        TextView title_tv = helper.getView(ViewIds.tv_horn_content);
        TextView time_tv = helper.getView(ViewIds.tv_horn_time);
        // The type string is parsed to an int. A value of 1 shows as approved and 2 as refused,
        // each with its own colour. Any other value, including text that NumberUtils.toInt does
        // not turn into 1 or 2, shows as under review.
        int approveStatus = NumberUtils.toInt(item.getType());
        switch (approveStatus) {
            case 1:
                // 通过
                approve_status_tv.setText("通过");
                approve_status_tv.setTextColor(ContextCompat.getColor(ResourceUtils.getAppContext(), ColorIds.color_77c48f));
                break;
            case 2:
                // 拒绝
                approve_status_tv.setText("拒绝");
                approve_status_tv.setTextColor(ContextCompat.getColor(ResourceUtils.getAppContext(), ColorIds.color_e43232));
                break;

                default:
                    // 审核中
                    approve_status_tv.setText("审核中");
                    approve_status_tv.setTextColor(ContextCompat.getColor(ResourceUtils.getAppContext(), ColorIds.color_FEAE2B));
                    break;
        }
        title_tv.setText(item.getContent());

        // The creation time is expected in yyyy-MM-dd HH:mm:ss form and is shown with slashes in
        // place of the dashes. If parsing fails or formatting gives empty text, the raw string is
        // shown unchanged.
        String createTime = item.getCreatedDate();
        Date createTimeDate = DateUtils.parseDate(createTime, "yyyy-MM-dd HH:mm:ss");
        if (createTimeDate != null) {
            String createTimeStr = DateUtils.formatDate(createTimeDate, "yyyy/MM/dd HH:mm:ss");
            if (!TextUtils.isEmpty(createTimeStr)) {
                // 时间
                createTime = createTimeStr ;
            }
        }

        time_tv.setText(createTime);


    }

}
