/*
 * Shows a list of image paths or URLs as small thumbnails. The layout is picked once by
 * isShowText. Each cell loads its image at a fixed 66dp size with a placeholder, and its image
 * view is registered as a child click target.
 */
package com.valnetra.sports.dsty1.ui.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import util.DensityUtils;
import util.ImageLoader;

public class CommunityImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout can't change later: st when isShowText is true, s8 otherwise.
     */
    public CommunityImageAdapter(List<String> mDatas, boolean isShowText) {
        super(isShowText ? LayoutRes.st : LayoutRes.s8, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageView ivCover = helper.getView(IdRes.rd5);
        // Requests a square decode, for example 198 × 198 px at density 3, whatever size the view
        // has.
        ImageLoader.loadWithSize(mContext, item, ivCover, ResourceIds.ru6, DensityUtils.dp2px(66.0F), DensityUtils.dp2px(66.0F));
        helper.addOnClickListener(IdRes.rd5);
    }
}
