/*
 * Draws one selectable amount tab on the exchange screen: the amount text, plus amount and title
 * colours and a background that all switch on the item's isSelect flag. Selection state lives in
 * each WalletMoneyList item, so a change shows only after the row is bound again, for example
 * through notifyDataSetChanged.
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

public class WalletMoneyExchangeTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyList item, int position) {
        helper.setText(IdRes.money, item.getMoney());
        // Both labels use the same colour pair, so selected and unselected tabs differ only in
        // colour and background, never in text.
        helper.setTextColor(IdRes.money, item.isSelect() ? ResourceHelper.getColor(mContext, ColorIds.color_67B6FF) : ResourceHelper.getColor(mContext, ColorIds.skin_2C2A29_E5FFFFFF)).
                setTextColor(IdRes.title, item.isSelect() ? ResourceHelper.getColor(mContext, ColorIds.color_67B6FF) : ResourceHelper.getColor(mContext, ColorIds.skin_2C2A29_E5FFFFFF));
        helper.getView(IdRes.back_ll).setBackgroundDrawable(item.isSelect() ? ResourceHelper.getInstance().loadDrawable(DrawableIds.bg_tab_selected) : ResourceHelper.getInstance().loadDrawable(DrawableIds.bg_tab_normal));
    }

    public WalletMoneyExchangeTabAdapter(@Nullable List<WalletMoneyList> data) {
        super(LayoutRes.item_wallet_money_exchange_tab, data);
    }
}
