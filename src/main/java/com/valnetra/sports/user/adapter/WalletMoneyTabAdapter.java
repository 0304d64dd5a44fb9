/*
 * Draws one selectable amount tab: the amount, a second label with the amount after a '￥' sign,
 * three text colours and a background, all chosen by the item's isSelect flag. The flag is read
 * from each WalletMoneyList item on every bind, so a new selection appears once the row is bound
 * again.
 */
package com.valnetra.sports.user.adapter;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.data.WalletMoneyList;

import java.util.List;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class WalletMoneyTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyList item, int position) {
        // m_title gets the same amount with the currency sign in front, so a money value of "50"
        // shows as "50" and "￥50".
        helper.setText(IdRes.money, item.getMoney()).setText(IdRes.m_title, ("￥"+item.getMoney()));
        // money and title share one colour pair, while m_title uses its own colour id when the tab
        // is not selected.
        helper.setTextColor(IdRes.money, item.isSelect() ? ResourceHelper.getColor(mContext,ColorIds.color_67B6FF) : ResourceHelper.getColor(mContext,ColorIds.skin_2C2A29_E5FFFFFF)).
                setTextColor(IdRes.title, item.isSelect() ? ResourceHelper.getColor(mContext,ColorIds.color_67B6FF) : ResourceHelper.getColor(mContext,ColorIds.skin_2C2A29_E5FFFFFF)).
                setTextColor(IdRes.m_title, item.isSelect() ? ResourceHelper.getColor(mContext,ColorIds.color_67B6FF) : ResourceHelper.getColor(mContext,ColorIds.skin_9BA7BD_66FFFFFF));
        helper.getView(IdRes.back_ll).setBackground(item.isSelect() ? ResourceHelper.getInstance().loadDrawable(DrawableIds.bg_tab_selected) : ResourceHelper.getInstance().loadDrawable(DrawableIds.bg_tab_normal));
    }

    public WalletMoneyTabAdapter(@Nullable List<WalletMoneyList> data) {
        super(LayoutRes.item_wallet_money_tab, data);
    }
}
