package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.DataTrackingBean;
import java.util.List;

/**
 * DatatrackingAdapter: list adapter.
 */
public class DatatrackingAdapter extends BaseQuickAdapter<DataTrackingBean, BaseViewHolder> {
    public DatatrackingAdapter(List<DataTrackingBean> data) {
        super(R.layout.pp_text_item, data);
    }

    protected void convert(BaseViewHolder helper, DataTrackingBean item, int position) {
        helper.setText(R.id.pp_text, item == null ? "" : String.valueOf(item));
    }
}
