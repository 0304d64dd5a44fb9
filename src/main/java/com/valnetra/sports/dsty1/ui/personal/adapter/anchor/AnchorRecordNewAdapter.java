package com.valnetra.sports.dsty1.ui.personal.adapter.anchor;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.anchor.AnchorRecordBean;
import com.valnetra.sports.anchor.AnchorRecordGroup;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

/**
 * An anchor's recordings by day: each row is a day with its recordings in a two-column grid. A
 * tap on a recording reaches this adapter's item child click listener with the day's own adapter
 * and the recording's position in it, so the listener reads the AnchorRecordBean from there.
 */
public class AnchorRecordNewAdapter extends BaseQuickAdapter<AnchorRecordGroup, BaseViewHolder> {
    private final Context context;

    public AnchorRecordNewAdapter(Context context, List<AnchorRecordGroup> data) {
        super(R.layout.dsty1_anchor_record_group, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecordGroup item, int position) {
        helper.setText(R.id.dsty1_record_date, item.getDate());
        RecyclerView records = helper.getView(R.id.dsty1_record_list);
        records.setLayoutManager(new GridLayoutManager(context, 2));
        BaseQuickAdapter<AnchorRecordBean, BaseViewHolder> day = new BaseQuickAdapter<AnchorRecordBean, BaseViewHolder>(
                R.layout.dsty1_anchor_record_item, item.getList() == null ? new ArrayList<>() : item.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, AnchorRecordBean record, int index) {
                holder.setText(R.id.dsty1_record_title, record.getTitle());
                ImageLoader.load(context, record.getRecordImg(), (ImageView) holder.getView(R.id.dsty1_record_cover));
                holder.addOnClickListener(R.id.dsty1_record_item);
            }
        };
        day.setOnItemChildClickListener((adapter, view, index) -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(adapter, view, index);
            }
        });
        records.setAdapter(day);
    }
}
