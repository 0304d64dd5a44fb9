/*
 * Renders titled tag groups, each with a nested flexbox list backed by a new
 * TagSortInSideGroupAdapter. Each group's tags are first copied into a fresh ArrayList. Taps on
 * view_group_action are reported as child clicks of this outer adapter. Nested chip taps reach
 * GroupTagClickListener with the nested position and the bean. insideAdapter tracks only the
 * nested adapter of the row bound last.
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

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

public class TagSortOutSideLabelGroupAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {

    private TagSortInSideGroupAdapter insideAdapter;
    private GroupTagClickListener tagClickListener;

    public TagSortOutSideLabelGroupAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(LayoutRes.item_tag_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OutSideIndexListLableLetterBean item, int position) {
        if (null == item) return;
        TextView tvTitle = helper.getView(IdRes.tv_group_title);
        View space = helper.getView(IdRes.view_group_action);
        space.setVisibility(View.INVISIBLE);
        // This registration sends action-view taps to the outer adapter's onItemChildClick,
        // separate from the tag callbacks.
        helper.addOnClickListener(IdRes.view_group_action);
        tvTitle.setText(item.getTitle());
        // item.getList() must not be null here, because addAll on null throws
        // NullPointerException.
        List<IndexLableLetterBean> list = new ArrayList<>();
        list.addAll(item.getList());
        RecyclerView rvList = helper.getView(IdRes.rv_group_tags);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        rvList.setLayoutManager(flexboxLayoutManager);
        // A new inner adapter is made on every bind, so a recycled row shows only this group's
        // tags.
        insideAdapter = new TagSortInSideGroupAdapter(list);
        rvList.setAdapter(insideAdapter);
        // position1 indexes this group's copied list. For example, the first chip of a group gives
        // 0.
        insideAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position1) -> {
            if (view.getId() == IdRes.rl_tag_container) {
                Object clickedItem = adapter.getItem(position1);
                if (clickedItem instanceof IndexLableLetterBean) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(view, position1, (IndexLableLetterBean) clickedItem);
                    }
                }
            }
        });
    }

    /**
     * Returns null before any row is bound, and otherwise the adapter of the last row bound.
     */
    public TagSortInSideGroupAdapter getInsideAdapter() {
        return insideAdapter;
    }

    /**
     * Replaces any previous listener; null turns tag callbacks off.
     */
    public void setOnClickTagListener(GroupTagClickListener clickTagListener) {
        this.tagClickListener = clickTagListener;
    }

    public interface GroupTagClickListener {
        void onTagClick(View view, int position, IndexLableLetterBean bean);
    }
}
