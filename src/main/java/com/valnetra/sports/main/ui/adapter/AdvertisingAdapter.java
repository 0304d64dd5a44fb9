/*
 * Shows a list of banner ads, each as a small image with a close button that removes that entry
 * from the adapter's data and redraws the list. The data list is passed in at construction and may
 * be null; the base quick adapter calls convert once for each row it binds.
 */
package com.valnetra.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.List;

import util.DensityUtils;
import util.ImageLoader;

public class AdvertisingAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, final int position) {
        ImageView ivIcon = helper.getView(ViewIds.iv_ad_image);
        ImageView ivDelete = helper.getView(ViewIds.iv_ad_close);
        // Both target sizes come from dp2px(60), so each icon is requested at the same square
        // pixel size whatever the device density.
        ImageLoader.loadResized(mContext, item.getImgUrl(),ivIcon, DensityUtils.dp2px(60), DensityUtils.dp2px(60));
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check skips the removal when the list no longer reaches this row's
                // bound position, for example position 2 with only two items left;
                // notifyDataSetChanged then rebinds every row.
                if (getData()!=null&&getData().size()>position){
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public AdvertisingAdapter(@Nullable List<CommonBannerInfo> data) {
        super(LayoutIds.item_advertising, data);
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }
}
