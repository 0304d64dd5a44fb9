/*
 * Shows a grid of picked images, each a tile built from an AuthImgBean. A bean with no URI draws a
 * fixed placeholder tile with its delete view hidden; a bean with a URI loads that image and shows
 * the delete view. A tap on the delete view goes to the one registered ImageClickListener with the
 * adapter's whole list and the tile's position.
 */
package com.valnetra.sports.dsty1.ui.auth.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.auth.data.AuthImgBean;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.ImagePlaceholderRes;
import app.resources3.LayoutRes;

import util.DensityUtils;

import appcontext.AppContextHolder;

import util.ImageLoader;
import screen.ScreenUtils;

public class AuthImgAdapter extends BaseQuickAdapter<AuthImgBean, BaseViewHolder> {

    /**
     * Called with the adapter's own data list, not a copy, and the position of the tapped tile.
     */
    public interface ImageClickListener {
        void onImageClick(List<AuthImgBean> list, int position);
    }

    private ImageClickListener listener = null;
    // Width of one of three columns, 36dp of spacing taken off the screen width
    private int itemSize = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - DensityUtils.dp2px(36.0F);


    /**
     * Starts with no data. Rows use layout zm.
     */
    public AuthImgAdapter() {
        super(LayoutRes.zm);
        // Turns the spare width into one column. For example, a 1080 px screen at density 3 takes
        // off 108 px, so (1080 - 108) / 3 = 324 px.
        itemSize = itemSize / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthImgBean bean, int position) {
        ImageView imageView = helper.getView(IdRes.r6g);
        ImageView imageViewDel = helper.getView(IdRes.jy);
        // A null URI is treated as the empty slot. FIT_XY stretches the placeholder to fill the
        // tile, and the delete view is hidden so that slot can't be removed.
        if (bean.getUri() == null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(ImagePlaceholderRes.g7);
            imageViewDel.setVisibility(View.GONE);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUri(mContext, bean.getUri(), imageView, ImagePlaceholderRes.g7);
            imageViewDel.setVisibility(View.VISIBLE);
        }

        // A new click listener is set on each bind, replacing the old one on a recycled holder.
        // The listener field is read only at tap time, so it can be registered after binding.
        imageViewDel.setOnClickListener(v -> {
            List<AuthImgBean> list = getData();
            if (listener != null) {
                listener.onImageClick(list, position);
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }
}
