/*
 * Shows titled groups of tags. Each row holds a nested RecyclerView with a flexbox layout and a
 * fresh TagSortByIndexInSideLabelLetterAdapter over the group's list. Taps on a nested chip's
 * container become TagClickListener.onTagClick calls with the nested position and the bean.
 * insideAdapter holds the nested adapter of whichever row was bound last, and getInsideAdapter
 * returns it.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

public class TagSortByIndexOutSideLabelLetterAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {

    /**
     * Overwritten by every bind that has a list, so it is not tied to any particular group.
     */
    private TagSortByIndexInSideLabelLetterAdapter insideAdapter;
    private TagClickListener tagClickListener;

    public TagSortByIndexOutSideLabelLetterAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(LayoutRes.item_tag_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OutSideIndexListLableLetterBean item, int position) {
        if (null == item) return;
        View space = helper.getView(IdRes.view_index_group_action);
        // INVISIBLE hides the action view but keeps the space it takes in the row.
        space.setVisibility(View.INVISIBLE);
        TextView tvTitle = helper.getView(IdRes.tv_group_title);
        tvTitle.setText(item.getTitle());
        final List<IndexLableLetterBean> list = item.getList();
        // With a null list the title is set and the nested list is cleared.
        if (null == list) {
            ((RecyclerView) helper.getView(IdRes.rv_group_tags)).setAdapter(null);
            return;
        }
        RecyclerView rvList = helper.getView(IdRes.rv_group_tags);
        // A new layout manager and inner adapter are made on every bind, so a recycled row shows
        // only the current group's tags.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        rvList.setLayoutManager(flexboxLayoutManager);
        insideAdapter = new TagSortByIndexInSideLabelLetterAdapter(list);
        rvList.setAdapter(insideAdapter);
        // position1 is the index within this group's list. For example, the third tag of a group
        // gives 2, not the outer row position.
        insideAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position1) -> {
            if (view.getId() == IdRes.rl_tag_container) {
                Object clickedItem = adapter.getItem(position1);
                if (clickedItem instanceof IndexLableLetterBean) {
                    // With no listener set, the tap is ignored.
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(view, position1, (IndexLableLetterBean) clickedItem);
                    }
                }

            }
        });
    }

    /**
     * Returns null until a row with a non-null list has been bound, and after that the most
     * recently bound row's adapter.
     */
    public TagSortByIndexInSideLabelLetterAdapter getInsideAdapter() {
        return insideAdapter;
    }

    /**
     * Replaces any previous listener; null turns tag callbacks off.
     */
    public void setOnClickTagListener(TagClickListener clickTagListener) {
        this.tagClickListener = clickTagListener;
    }

    public interface TagClickListener {
        void onTagClick(View view, int position, IndexLableLetterBean bean);
    }
}
