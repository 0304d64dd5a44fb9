/*
 * Binds anchor entries: a cover image loaded with a default placeholder, the live title and the
 * anchor's name.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.Anchor;

import app.resource.DrawableIds;
import app.resource.IdRes;

import util.ImageLoader;

public class MatchAnchorRcvAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    private Context context;

    protected MatchAnchorRcvAdapter() {
        // The constructor is protected, so only subclasses and classes in this package can create
        // the adapter.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchor item, int position) {
        ImageView mImgTop = helper.getView(IdRes.iv_anchor_cover);
        TextView mTvTitle = helper.getView(IdRes.tv_title);
        ImageLoader.loadWithPlaceholder(mImgTop.getContext(), item.getAnchorImg(), mImgTop, DrawableIds.ic_anchor_default);
        mTvTitle.setText(item.getLiveTitle());
        helper.setText(IdRes.tv_anchor_name,item.getAnchorname());

    }
}
