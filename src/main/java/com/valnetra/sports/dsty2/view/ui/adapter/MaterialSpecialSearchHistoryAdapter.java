/*
 * Binds search entries into rows that show only the entry's nickname in the searchName view. The
 * two-argument constructor lets subclasses supply their own layout and keep this binding, or
 * replace it.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

/**
 * 记录
 */
public class MaterialSpecialSearchHistoryAdapter extends BaseQuickAdapter<MaterialSpecialSearch,  BaseViewHolder> {

    /**
     * Lets a subclass pass its own layout; the hot-search adapter uses it with a different item
     * layout.
     */
    public MaterialSpecialSearchHistoryAdapter(int layoutResId, List<MaterialSpecialSearch> data) {
        super(layoutResId, data);
    }

    public MaterialSpecialSearchHistoryAdapter(List<MaterialSpecialSearch> data) {
        super(LayoutRes.itemSearchHistory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int position) {
        helper.setText(IdRes.searchName, item.getNickname());
    }
}
