/*
 * Multi-type RecyclerView adapter for CircleItemBeam rows; the constructor hands null data to the
 * base class and convert binds nothing onto the holder.
 */
package com.valnetra.sports.circle.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.circle.model.entity.CircleDetailListBean;

public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailListBean.CircleItemBeam, BaseViewHolder> {

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected CircleDetailAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailListBean.CircleItemBeam item, int position) {

    }

}
