/*
 * Binds a list of achievement codes to icons. AchieveIcons resolves each integer to a drawable,
 * using the achievement type fixed in the constructor. The row's image then shows that drawable,
 * or nothing.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.ImageView;

import support.AchieveIcons;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * 战队成就
 */
public class MatchAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Fixed per adapter, so every item is looked up under this same type.
     */
    private int achieveType;

    public MatchAchieveRcvAdapter(int achieveType,List<Integer> data) {
        super(LayoutRes.item_match_achieve, data);
        this.achieveType = achieveType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item, int position) {
        ImageView ivIcon = helper.getView(IdRes.iv_achieve);
        int resId = AchieveIcons.getIconRes(achieveType, item);
        // Only positive resource ids are applied. Otherwise the image view is cleared.
        if (resId > 0) {
            ivIcon.setImageResource(resId);
        } else {
            // Clearing is needed because a recycled view would otherwise still show the previous
            // item's icon.
            ivIcon.setImageDrawable(null);
        }
    }
}
