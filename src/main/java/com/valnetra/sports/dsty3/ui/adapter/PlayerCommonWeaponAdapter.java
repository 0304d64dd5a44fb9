/*
 * Binds a player's weapon statistics into a list that starts empty and has two row types. Type 0
 * rows use a title layout and get no data bound. Type 1 rows show a running number, the weapon
 * image, the weapon name, the kill count and the kill rate with a percent sign appended.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.PlayerDetailWeaponData;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.DateFormatter;
import util.ImageLoader;

public class PlayerCommonWeaponAdapter extends BaseMultiItemQuickAdapter<PlayerDetailWeaponData, BaseViewHolder> {
    public PlayerCommonWeaponAdapter() {
        super(new ArrayList<>());
        addItemType(0, LayoutRes.item_player_common_weapon_title);
        addItemType(1, LayoutRes.item_player_common_weapon_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailWeaponData item, int position) {
        // Only info rows are filled, so title rows show whatever their layout holds. The number
        // shown is the raw position passed in: with one title row at position 0, the first weapon
        // shows 1.
        if (item.getItemType() == 1) {
            helper.setText(IdRes.no_tv, String.valueOf(position));
            ImageLoader.load(mContext, item.weaponLogo, (ImageView) helper.getView(IdRes.head_iv));
            helper.setText(IdRes.weapon_name_tv, DateFormatter.safeText(item.weaponName));
            helper.setText(IdRes.power_kill_tv, DateFormatter.format(item.killCount));
            helper.setText(IdRes.power_kill_ratio_tv, DateFormatter.format(item.killRate) + "%");
        }
    }
}
