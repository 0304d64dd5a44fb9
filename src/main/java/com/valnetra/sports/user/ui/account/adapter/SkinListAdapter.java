/*
 * Binds one row per skin with its name, and marks the qr4 and qr9 views selected when the skin is
 * selected so their selected-state styling shows.
 */
package com.valnetra.sports.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import skin.SkinInfo;

public class SkinListAdapter extends BaseQuickAdapter<SkinInfo, BaseViewHolder> {

    public SkinListAdapter() {
        super(LayoutRes.gtw);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinInfo item, int position) {
        helper.setText(IdRes.qr9, item.name);
        helper.getView(IdRes.qr4).setSelected(item.selected);
        helper.getView(IdRes.qr9).setSelected(item.selected);
    }
}
