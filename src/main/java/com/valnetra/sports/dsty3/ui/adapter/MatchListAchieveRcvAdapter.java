/*
 * Shows a strip of achievement icons. Each MatchAchieveData passed to the constructor becomes one
 * item_match_achieve cell whose image is set from its getResId drawable, for the host and away
 * strips of live match rows.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.MatchAchieveData;

import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class MatchListAchieveRcvAdapter extends BaseQuickAdapter<MatchAchieveData, BaseViewHolder> {
    public MatchListAchieveRcvAdapter(List<MatchAchieveData> data) {
        super(LayoutRes.item_match_achieve, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAchieveData item, int position) {
        ImageView achieveIv = helper.getView(IdRes.iv_achieve);
        achieveIv.setImageResource(item.getResId());
    }
}
