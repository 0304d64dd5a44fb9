/*
 * Binds a player's hero list with two row kinds registered in the constructor: type 0 is a header
 * and type 1 a hero row. A hero row shows the icon, name, play count, win rate, win-loss record
 * and KDA figures. Any item whose type is not 1 is bound as a header showing
 * ApiConstants.PLACEHOLDER_TEXT.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty3.model.PlayerDetailHeroData;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.DateFormatter;
import util.ImageLoader;

public class PlayerCommonHeroAdapter extends BaseMultiItemQuickAdapter<PlayerDetailHeroData, BaseViewHolder> {

    public PlayerCommonHeroAdapter() {
        super(new ArrayList<>());
        addItemType(0, LayoutRes.item_player_hero_header);
        addItemType(1, LayoutRes.item_player_hero);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailHeroData item, int position) {
        if (item.getItemType() == 1) {
            helper.setText(IdRes.tv_play_count, DateFormatter.format(item.playCount));

            ImageView ivHeroIcon = helper.getView(IdRes.iv_hero_logo);
            ImageLoader.loadHeroImage(mContext, item.heroLogo, ivHeroIcon);

            helper.setText(IdRes.tv_hero_name, DateFormatter.format(item.heroName));
            helper.setText(IdRes.tv_win_rate, DateFormatter.format(item.adWR) + "%");
            // Win and loss counts are joined directly, so 7 wins and 3 losses give "7W-3L".
            helper.setText(IdRes.tv_win_lose,
                    item.winNum + "W-" + item.loseNum + "L");
            helper.setText(IdRes.tv_kda, DateFormatter.format(item.kda));
            // The detail line joins kpr, dpr and apr with slashes, e.g. 2.5, 1.2 and 6.0 give
            // "2.5/1.2/6.0".
            helper.setText(IdRes.tv_kda_detail, item.kpr + "/" + item.dpr
                    + "/" + item.apr);
        } else {
            helper.setText(IdRes.tv_header, ApiConstants.PLACEHOLDER_TEXT);
        }
    }

}
