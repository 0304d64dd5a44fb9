/*
 * Binds one row per map with its logo, name, match count and the two side win rates. Values are
 * shown as they arrive, with a percent sign after each rate and a count suffix after the match
 * number.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.MapRankingBean;

import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

public class MapRandingRcvAdapter extends BaseQuickAdapter<MapRankingBean, BaseViewHolder> {


    public MapRandingRcvAdapter(List<MapRankingBean> data) {
        super(LayoutRes.item_map_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapRankingBean item, int position) {
        ImageLoader.loadImageWithOptions(mContext, item.mapLogoUrl, (ImageView) helper.getView(IdRes.iv_map_logo), 0, 12, false);
        // Rates are concatenated as they are, so a value of 52 shows "52%". No rounding is done
        // here.
        helper.setText(IdRes.tv_ct_win_rate, item.adWRCt + "%");
        helper.setText(IdRes.tv_map_name, item.mapName);
        helper.setText(IdRes.tv_match_count, item.matchCount + "场");
        helper.setText(IdRes.tv_t_win_rate, item.adWRT + "%");
    }
}
