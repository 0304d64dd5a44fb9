/*
 * Shows each past search as a single name in a list that starts empty and is filled later through
 * the adapter.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import app.resources.IdRes;
import resources.Layouts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.HotSearch;

import java.util.ArrayList;

public class MatchSearchHistoryAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {
    public MatchSearchHistoryAdapter() {
        super(Layouts.search_history_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {
        helper.setText(IdRes.tv_search_name,item.getName());
    }

}
