/*
 * Binds rows of the item_champion layout for ChampionBean items in a BaseQuickAdapter.
 */
package com.valnetra.sports.dsty1.ui.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.profile.data.ChampionBean;

import res.IdRes;
import app.resources3.LayoutRes;

import util.ImageLoader;

public class ChampionAdapter extends BaseQuickAdapter<ChampionBean, BaseViewHolder> {

    public ChampionAdapter() {
        super(LayoutRes.item_champion);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChampionBean item, int position) {
        ImageView imageView = helper.getView(IdRes.iv_champion);
        TextView textView = helper.getView(IdRes.tv_title);

        // The logo request gets an empty URL and the title a literal season string; no field of
        // item is read here.
        ImageLoader.loadLogo(mContext, "", imageView);
        textView.setText("2014/2015");
    }
}
