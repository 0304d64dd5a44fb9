/*
 * Binds schedule date cells. Each ScheduleDate shows either its date text or, when isShowDateIv is
 * true, an icon. The selected flag drives both the text's selected state and the icon drawable.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.ScheduleDate;

import app.resource.DrawableIds;
import app.resource.IdRes;

public class MatchListDateRcvAdapter extends BaseQuickAdapter<ScheduleDate, BaseViewHolder> {

    protected MatchListDateRcvAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleDate item, int position) {
        TextView dateTv = helper.getView(IdRes.tv_date);
        dateTv.setText(item.getDateStr());
        dateTv.setSelected(item.isSelected());
        // Text and icon are toggled as opposites, so exactly one of them is visible in each
        // recycled cell.
        helper.setVisible(IdRes.tv_date, !item.isShowDateIv());
        helper.setVisible(IdRes.iv_date, item.isShowDateIv());
        if (item.isSelected()) {
            helper.setImageResource(IdRes.iv_date, DrawableIds.ic_date_selected);
        } else {
            helper.setImageResource(IdRes.iv_date, DrawableIds.ic_date_normal);
        }
    }
}
