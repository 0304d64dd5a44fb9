/*
 * Binds a message's title and content into a row's text views. The protected constructor passes 0
 * as the layout id, so only this package or subclasses can create it.
 */
package com.valnetra.sports.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.data.MesTypeListBeen;

import app.drawables.IdRes;

public class UserMessageAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, MesTypeListBeen item, int position) {
        holder.setText(IdRes.tv_title,item.getTitle());
        holder.setText(IdRes.tv_section_time,item.getTitle());
        holder.setText(IdRes.tv_content,item.getContent());
    }

    protected UserMessageAdapter() {
        super(0);
    }

}
