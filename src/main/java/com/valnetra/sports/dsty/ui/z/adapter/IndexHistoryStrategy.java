/*
 * Contract for index history variants. Each supplies a list adapter for a given match value, a
 * name and a title, a title view built for a parent and view type, and three special texts taken
 * from IndexHistoryData.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty.data.IndexHistoryData;
import com.valnetra.sports.dsty.data.IndexHistoryItem;

/**
 * 指数历史的接口
 */
public interface IndexHistoryStrategy {

    BaseQuickAdapter<IndexHistoryItem , BaseViewHolder> getAdapter(int match);

    String getName();

    String getTitle();

    View getTitleView(Context context, ViewGroup parent, int itemViewType);

    /**
     * 特殊的三个文字
     */
    String[] getMultTV03(IndexHistoryData data);

}
