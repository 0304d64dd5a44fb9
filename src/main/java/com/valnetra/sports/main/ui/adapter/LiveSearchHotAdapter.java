/*
 * Displays popular searches with the history adapter's layout and text binding, then sets a
 * skin-aware text colour and a hot background on the same text view. super.convert runs first to
 * set the content, so hot entries differ from history entries only in style.
 */
package com.valnetra.sports.main.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchPopular;

import app.resources2.ColorIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import skin.ResourceHelper;

import java.util.List;

public class LiveSearchHotAdapter extends LiveSearchHistoryAdapter {

    public LiveSearchHotAdapter(List<LiveSearchPopular> data) {
        super(data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveSearchPopular item, int position) {
        super.convert(helper, item, position);
        TextView textView = helper.getView(ViewIds.tv_search_content);
        // The colour is looked up through ResourceHelper on each bind, so it follows the active
        // skin.
        helper.setTextColor(ViewIds.tv_search_content, ResourceHelper.getColor(mContext, ColorIds.skin_B6BFCE_66FFFFFF));
        helper.setBackgroundRes(ViewIds.tv_search_content,ResourceIds.bg_search_hot);
    }
}
