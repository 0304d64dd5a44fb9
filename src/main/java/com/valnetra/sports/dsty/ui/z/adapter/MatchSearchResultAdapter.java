/*
 * Lists search results, showing only getTintName for each item in a list that starts empty and is
 * filled later.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import app.resources.IdRes;
import resources.Layouts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchSearch;

import java.util.ArrayList;

public class MatchSearchResultAdapter extends BaseQuickAdapter<MatchSearch, BaseViewHolder> {
    public MatchSearchResultAdapter() {
        super(Layouts.search_result_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchSearch item, int position) {
        helper.setText(IdRes.tv_name,item.getTintName());
    }

}
