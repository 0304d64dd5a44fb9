/*
 * Binds a list of banner entries to rows that each show one image, loaded from the entry's image
 * URL.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;

import java.util.List;

import util.ImageLoader;

/**
 * Activity centre list: one banner image per activity.
 */
public class ActiveCenterRcvAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    public ActiveCenterRcvAdapter(Context context, List<CommonBannerInfo> data) {
        super(R.layout.pp_image_item, data);
        // mContext belongs to the base adapter; it is set here so convert can hand it to
        // ImageLoader.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        // position is unused; each row depends only on its item's image URL.
        ImageLoader.load(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.pp_image));
    }
}
