/*
 * Binds a mixed list in which each item's getItemType picks its row layout: type 0 uses
 * item_area_no and type 1 uses item_index.
 */
package com.valnetra.sports.user.ui.areano;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import area.AreaNoItem;

/**
 * 区号适配器
 *
 */
public class AreaNoAdapter extends BaseMultiItemQuickAdapter<AreaNoItem, BaseViewHolder> {
    public AreaNoAdapter(@Nullable List<AreaNoItem> data) {
        super(data);
        addItemType(0, LayoutRes.item_area_no);
        addItemType(1, LayoutRes.item_index);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaNoItem item, int p) {
        // Type 0 puts the name in tv_letter and type 1 puts it in tv_area_country. Any other type
        // is left unbound.
        if (item.getItemType() == 0) {
            helper.setText(IdRes.tv_letter,item.getName());
        } else if (item.getItemType() == 1) {
            helper.setText(IdRes.tv_area_country,item.getName());
        }
    }
}
