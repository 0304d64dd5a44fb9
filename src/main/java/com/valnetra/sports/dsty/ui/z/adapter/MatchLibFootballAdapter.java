/*
 * Holds football match-library beans in a RecyclerView adapter that starts out with a new empty
 * list.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchLibFootballBean;

import java.util.ArrayList;

public class MatchLibFootballAdapter extends BaseQuickAdapter<MatchLibFootballBean, BaseViewHolder> {

    public MatchLibFootballAdapter(Context context) {
        // The context argument is not stored, and super gets only the list with no layout
        // resource.
        super(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibFootballBean item, int i) {

    }
}
