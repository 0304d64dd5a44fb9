/*
 * Binds wealth description cards: each item supplies its title, its hint text and the drawable
 * resource used as the card background.
 */
package com.valnetra.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.data.UserWealthItem;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class WalletDescAdapter extends BaseQuickAdapter<UserWealthItem, BaseViewHolder> {

    public WalletDescAdapter(@Nullable List<UserWealthItem> data) {
        super(LayoutRes.item_wallet_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWealthItem item, int position) {
        helper.setText(IdRes.tv_wealth_title,item.getTitle());
        helper.setText(IdRes.tv_wealth_hint,item.getHintTxt());
        // The background id comes from the item, so each card's image is chosen by the data rather
        // than by the layout.
        helper.setBackgroundRes(IdRes.iv_wealth_bg,item.getResId());
    }
}
