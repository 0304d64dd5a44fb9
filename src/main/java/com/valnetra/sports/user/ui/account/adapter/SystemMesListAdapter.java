/*
 * Binds each message row from the list given to the constructor. It picks an icon from the message
 * type, shows the section time header only where a new group starts, and sets the content text.
 * The header check reads the previous item straight from mData, so it depends on the order of the
 * list the adapter holds.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.user.data.MesTypeListBeen;

import java.util.List;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class SystemMesListAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, MesTypeListBeen item, int helper) {
        // Every branch sets the icon, so a recycled row never keeps an earlier row's image. Types
        // 1 and 12 and any unlisted type get the default icon, and types 9, 10 and 11 share the
        // deposit icon.
        switch (item.getType()){
            case 1:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_default);
                break;
            case 2:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_like);
                break;
            case 3:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_follow);
                break;
            case 4:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_system);
                break;
            case 5:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_promotion);
                break;
            case 6:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_withdraw);
                break;
            case 9:
            case 10:
            case 11:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_deposit);
                break;
            case 12:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_default);
                break;
            default:
                holder.setImageResource(IdRes.iv_type_icon,DrawableIds.ic_msg_default);
                break;
        }
        // 与上一条的分组时间相同时隐藏分组标题
        if(helper != 0 && !TextUtils.isEmpty(item.getDifferText()) && item.getDifferText().equals(mData.get(helper -1).getDifferText())){
            DimenUtils.setVisibility(holder.getView(IdRes.tv_section_time), 8);
        }else {
            TextView textView = holder.getView(IdRes.tv_section_time);
            textView.setText(item.getDifferText());
            DimenUtils.setVisibility(textView, 0);
        }
        holder.setText(IdRes.tv_content,item.getContent());
    }

    public SystemMesListAdapter(@Nullable List<MesTypeListBeen> data) {
        super(LayoutRes.item_system_message, data);
    }
}
