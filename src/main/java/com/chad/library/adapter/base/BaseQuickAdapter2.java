package com.chad.library.adapter.base;

import android.view.ViewGroup;

import java.util.List;

/**
 * BaseQuickAdapter variant whose rows fall back to an empty {@link MyTempView} when there is no
 * row layout, so a bad item shows as nothing instead of failing to inflate.
 */
public abstract class BaseQuickAdapter2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseQuickAdapter2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter2(List<T> data) {
        super(data);
    }

    @Override
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (layoutResId == 0) {
            return createBaseViewHolder(BaseMultiItemQuickAdapter2.newTempView(parent));
        }
        return super.createBaseViewHolder(parent, layoutResId);
    }
}
