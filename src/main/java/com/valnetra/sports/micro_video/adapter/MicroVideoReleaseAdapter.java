/*
 * Binds a user's MicroVideo items into grid cells showing the like count, a cover image over a
 * random placeholder colour, and a marker for deleted videos. Cells whose width exceeds their
 * height get a fixed dp_82 cover plus the same picture loaded into a background view. All other
 * cells stretch the cover to the cell height.
 */
package com.valnetra.sports.micro_video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.micro_video.bean.MicroVideo;

import common.CommonResourceIds;
import resources.DimenIds;
import resources.LayoutIds;
import resources.ResourceIds;
import resources.ViewIds;

import java.util.List;
import java.util.Random;

import utils.CountFormatUtils;
import util.ImageLoader;

/**
 * 发布微视频
 */
public class MicroVideoReleaseAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {

    private final int[] placeholderColors = {ResourceIds.placeholder_color_1, ResourceIds.placeholder_color_2, ResourceIds.placeholder_color_3, ResourceIds.placeholder_color_4, ResourceIds.placeholder_color_5};

    public MicroVideoReleaseAdapter(@Nullable List<MicroVideo> data) {
        super(LayoutIds.item_micro_video_release, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {

        helper.setText(ViewIds.tv_like_num, CountFormatUtils.format(NumberUtils.parseNumber(item.getLikeCount())));
        ImageView imageView = helper.getView(ViewIds.iv_cover);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        // Only a width strictly greater than the height counts, so a square or zero-sized video
        // takes the MATCH_PARENT branch.
        boolean vertical = item.getWidth() > item.getHigh();
        //横屏
        if (vertical) {
            layoutParams.height = (int) helper.itemView.getResources().getDimension(DimenIds.dp_82);

        } else {
            // MATCH_PARENT, so the cover fills the cell height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        imageView.setLayoutParams(layoutParams);

        String url = item.getCoverPicture();
        int placeholderColor = randomPlaceholderColor();

        ImageLoader.loadWithPlaceholder(mContext, url, imageView, placeholderColor);

        // setGone shows the deleted marker only when the item is deleted and hides it with GONE
        // otherwise.
        helper.setGone(ViewIds.iv_deleted, item.isDeleted());
        if (vertical) {
            ImageView ivBg = helper.getView(ViewIds.iv_cover_bg);
            // The background view is loaded only in the wider-than-tall case, with the argument 20
            // passed through to ImageLoader.
            ImageLoader.loadBackground(mContext, url, ivBg, 20);
        }
    }

    /**
     * 随机封面占位图背景色
     *
     * @return placeholder color.
     */
    private
    int randomPlaceholderColor() {
        try {
            // nextInt(length) yields 0 to 4 for the five colours, and a thrown exception falls
            // back to the common default placeholder.
            return placeholderColors[new Random().nextInt(placeholderColors.length)];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonResourceIds.default_placeholder;
    }
}
