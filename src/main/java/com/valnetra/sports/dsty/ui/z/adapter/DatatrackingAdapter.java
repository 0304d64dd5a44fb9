/*
 * Lists tracked events in pp_text_item, one line each: the event's time of day, two spaces, then
 * its name.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.DataTrackingBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * DatatrackingAdapter: the tracked events, one row each with its time and name.
 */
public class DatatrackingAdapter extends BaseQuickAdapter<DataTrackingBean, BaseViewHolder> {
    public DatatrackingAdapter(List<DataTrackingBean> data) {
        super(R.layout.pp_text_item, data);
    }

    protected void convert(BaseViewHolder helper, DataTrackingBean item, int position) {
        // item.time is read as epoch milliseconds and formatted as 24-hour time in the device's
        // default time zone. Locale.ROOT keeps the digits locale-neutral.
        String time = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date(item.time));
        helper.setText(R.id.pp_text, time + "  " + item.event);
    }
}
