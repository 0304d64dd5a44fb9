package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter variant that shows an empty {@link MyTempView} row for an item type
 * with no registered layout instead of failing to inflate.
 */
public abstract class BaseMultiItemQuickAdapter2<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter2(List<T> data) {
        super(data);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (!hasLayoutFor(viewType)) {
            return createBaseViewHolder(newTempView(parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    static MyTempView newTempView(ViewGroup parent) {
        MyTempView view = new MyTempView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }
}
