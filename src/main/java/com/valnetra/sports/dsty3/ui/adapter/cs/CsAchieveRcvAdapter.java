/*
 * Shows one achievement icon for each integer item, mapping the value and the current mode to a
 * drawable through ApiCallback.getAchieveIcon.
 */
package com.valnetra.sports.dsty3.ui.adapter.cs;

import android.widget.ImageView;

import helper.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * @Description: 成就图标
 */
public class CsAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int mode;

    public CsAchieveRcvAdapter() {
        super(LayoutRes.item_cs_achieve);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item, int position) {
        ImageView imageView = helper.getView(IdRes.iv_achieve);
        int achieve = ApiCallback.getAchieveIcon(item, mode);
        // Non-positive ids clear the image, so a recycled view does not keep its previous icon.
        if (achieve > 0) {
            imageView.setImageResource(achieve);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * The new mode only affects rows bound after this call; rows already on screen keep their
     * icons until they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
