/*
 * Binds a player statistics list with two kinds of item. Title rows show a heading. Player rows
 * show the player's picture, name, kills/deaths/assists, the adr, kast and fkDiff values,
 * equipment icons and a weapon. The equipment and weapon icons come from ApiCallback lookups that
 * take a side: host players use the adapter's side value as it is, while other players get the
 * opposite of 1 and 2.
 */
package com.valnetra.sports.dsty3.ui.adapter.cs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.cs.CsOutsPlayer;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import app.resource.ColorRes;
import app.resource.DimenRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import skin.ResourceHelper;

import helper.ApiCallback;

import constant.OutsItemType;

/**
 * 选手数据
 */
public class CsOutsRcvAdapter extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    /**
     * A single LayoutParams, sized from the dp_14 dimension, is shared by every equipment icon.
     * Its end margin is set from dp_1 before the icons are added.
     */
    private final FlexboxLayout.LayoutParams iconParams;
    private final int iconMargin;
    private Context context;
    /**
     * Side value passed to the icon lookups; it starts at 0.
     */
    private int side = 0;

    public CsOutsRcvAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(OutsItemType.TITLE, LayoutRes.item_cs_outs_title);
        addItemType(OutsItemType.PLAYER, LayoutRes.item_cs_outs_player);

        int itemSize = context.getResources().getDimensionPixelSize(DimenRes.dp_14);
        iconParams = new FlexboxLayout.LayoutParams(itemSize, itemSize);
        iconMargin = context.getResources().getDimensionPixelSize(DimenRes.dp_1);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsPlayer item, int position) {

        if (item == null) {
            return;
        }

        // This branches on the holder's view type. Title rows must be registered as
        // OutsItemType.TITLE, and any other type is bound as a player row.
        if (helper.getItemViewType() == OutsItemType.TITLE) {
            bindTitle(helper, item);
        } else {
            bindPlayer(helper, item);
        }
    }

    private void bindTitle(BaseViewHolder helper, CsOutsPlayer item) {
        helper.setText(IdRes.tv_title, item.getTitle());
    }

    private void bindPlayer(BaseViewHolder helper, CsOutsPlayer item) {

        // Row backgrounds alternate by the item's color index: even indices get one color and odd
        // indices the other.
        if (item.getColorIndex() % 2 == 0) {
            helper.itemView.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.skin_white_transparent));
        } else {
            helper.itemView.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.skin_66EDF3FC_0AFFFFFF));
        }

        ImageView imageView1 = helper.getView(IdRes.iv_player);
        Glide.with(context).load(item.getPlayerPicUrl()).into(imageView1);

        // Falls back to getPlayerEnName when getPlayerCnName is null or empty.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            helper.setText(IdRes.tv_player_name, item.getPlayerCnName());
        } else {
            helper.setText(IdRes.tv_player_name, item.getPlayerEnName());
        }

        helper.setText(IdRes.tv_kda,
                item.getKills() + "/" +
                        item.getDeaths() + "/" +
                        item.getAssists());
        helper.setText(IdRes.tv_adr, item.getAdr());
        helper.setText(IdRes.tv_kast, item.getKast());
        helper.setText(IdRes.tv_fk_diff, item.getFkDiff());

        FlexboxLayout contain = helper.getView(IdRes.fl_equipment);
        // Clears the icons left from a previous bind before adding this player's icons.
        contain.removeAllViews();
        iconParams.setMarginEnd(iconMargin);
        List<Integer> drawable = new ArrayList<>();

        if (item.isHostFlag()) {
            drawable.addAll(ApiCallback.getEquipmentIcons(side, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
        } else {
            // For non-host players, side 1 becomes 2 and side 2 becomes 1. With any other side
            // value, no equipment icons are added.
            if (side == 1) {
                drawable.addAll(ApiCallback.getEquipmentIcons(2, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
            } else if (side == 2) {
                drawable.addAll(ApiCallback.getEquipmentIcons(1, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
            }
        }

        for (Integer drawableRes : drawable) {
            // A zero id means there is no icon for that slot, so it is skipped rather than set as
            // an image.
            if (drawableRes==0){
                continue;
            }
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(iconParams);
            iv.setImageResource(drawableRes);
            contain.addView(iv);
        }

        ImageView weapon = helper.getView(IdRes.iv_weapon);
        int weaponDestId;
        if (item.isHostFlag()) {
            weaponDestId = ApiCallback.getWeaponIcon(item.getWeaponId(), side);
        } else {
            // For non-host players, any side other than 1 looks up the weapon with side 1, so
            // unlike the equipment icons the weapon lookup is never skipped.
            if (side == 1) {
                weaponDestId = ApiCallback.getWeaponIcon(item.getWeaponId(), 2);
            } else {
                weaponDestId = ApiCallback.getWeaponIcon(item.getWeaponId(), 1);
            }
        }
        // A non-positive id hides the weapon with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        if (weaponDestId > 0) {
            weapon.setVisibility(View.VISIBLE);
            weapon.setImageResource(weaponDestId);
        } else {
            weapon.setVisibility(View.INVISIBLE);
        }
    }
}
