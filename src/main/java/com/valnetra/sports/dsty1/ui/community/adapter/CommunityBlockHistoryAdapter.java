/*
 * Lists ban records, showing when each ban was applied and how many days it lasts.
 */
package com.valnetra.sports.dsty1.ui.community.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.DateUtils;

public class CommunityBlockHistoryAdapter extends BaseQuickAdapter<CommunityBlockBean, BaseViewHolder> {

    public CommunityBlockHistoryAdapter(@Nullable List<CommunityBlockBean> data) {
        super(LayoutRes.item_community_block_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBlockBean item, int position) {
        TextView dateTv = helper.getView(IdRes.tv_date);
        TextView dayTv = helper.getView(IdRes.tv_day);

        try {
            // Reparses the stored "yyyy-MM-dd HH:mm:ss" text and shows it without seconds; if
            // parsing or formatting throws, the raw string is shown instead.
            dateTv.setText(DateUtils.formatDate(DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", item.getBannedTime()), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
            dateTv.setText(item.getBannedTime());
        }
        // The day count is followed by the Chinese character for day.
        dayTv.setText(item.getDayNum() + "天");
    }
}
