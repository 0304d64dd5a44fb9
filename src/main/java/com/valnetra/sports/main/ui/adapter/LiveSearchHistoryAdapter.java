/*
 * Shows each LiveSearchPopular's content text in an item_live_search_history row;
 * LiveSearchHotAdapter reuses this convert and then restyles the same text view.
 */
package com.valnetra.sports.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchPopular;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.List;

public class LiveSearchHistoryAdapter extends BaseQuickAdapter<LiveSearchPopular, BaseViewHolder> {

    public LiveSearchHistoryAdapter(List<LiveSearchPopular> data) {
        super(LayoutIds.item_live_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchPopular item, int position) {
        helper.setText(ViewIds.tv_search_content, item.getContent());
    }
}
