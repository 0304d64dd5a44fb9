// Stand-in for lxj EasyAdapter (com.lxj.easyadapter), not served by any registry.
package com.lxj.easyadapter;

import java.util.List;

/**
 * Single-layout adapter: every row uses layoutId and is bound by {@link #bind}.
 */
public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layoutId;
    }
}
