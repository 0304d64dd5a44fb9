/*
 * Draws one wallet tab with its display name, a logo image and a background; the name colour and
 * the background both follow the item's isSelect flag.
 */
package com.valnetra.sports.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.data.WalTabList;

import java.util.List;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import util.DensityUtils;
import util.ImageLoader;

public class WalletTabAdapter extends BaseQuickAdapter<WalTabList, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, WalTabList item, int position) {

        helper.setText(IdRes.tvName, item.getShowName());
        helper.setTextColor(IdRes.tvName, item.isSelect() ? ResourceHelper.getColor(mContext, ColorIds.color_67B6FF) : ResourceHelper.getColor(mContext, ColorIds.skin_2C2A29_E5FFFFFF));
        ImageView imageView = helper.getView(IdRes.img_title);
        // The logo is requested at 24dp by 24dp, with both sizes converted to pixels through
        // DensityUtils for the current screen.
        ImageLoader.loadImageWithSize(mContext, item.getLogoUrl(), imageView, DensityUtils.dp2px(24), DensityUtils.dp2px(24));
        // Drawables here come from ResourceHelper.getDrawable with the context, not from the
        // ResourceHelper instance used by the other wallet tab adapters.
        helper.getView(IdRes.back_ll).setBackground(item.isSelect() ? ResourceHelper.getDrawable(mContext, DrawableIds.bg_tab_selected) : ResourceHelper.getDrawable(mContext, DrawableIds.bg_tab_normal));

    }

    public WalletTabAdapter(@Nullable List<WalTabList> data) {
        super(LayoutRes.item_wallet_tab, data);
    }
}
