/*
 * Binds MicroVideo items into two-column cover cells. Each cover keeps the video's aspect ratio at
 * a precomputed column width, falls back to a fixed height when the dimensions are missing, and is
 * loaded at that exact size over a randomly picked placeholder colour. Title, like count and view
 * count are shown as formatted numbers.
 */
package com.valnetra.sports.micro_video.adapter;

import android.content.Context;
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
import screen.ScreenUtils;

/**
 * 微视频首页Adapter
 */
public class MicroVideoHomeAapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {

    private int itemWidth;
    private final int[] placeholderColors = {ResourceIds.placeholder_color_1, ResourceIds.placeholder_color_2, ResourceIds.placeholder_color_3, ResourceIds.placeholder_color_4, ResourceIds.placeholder_color_5};

    public MicroVideoHomeAapter(@Nullable List<MicroVideo> data, Context context) {
        super(LayoutIds.item_micro_video_home, data);
        float imgWidth = ScreenUtils.getScreenWidth(context) * 1.0f / 2;
        // Half the screen minus the dp_6 dimension: for example, a 1080 px screen with dp_6
        // resolving to 18 px gives 540 - 18 = 522 px.
        itemWidth = (int) (imgWidth - context.getResources().getDimension(DimenIds.dp_6));
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {
        ImageView imageView =  helper.getView(ViewIds.iv_cover);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        int width = item.getWidth();
        int high = item.getHigh();
        if (width > 0 && high > 0) {
            // Height follows the video's ratio: a 720 x 1280 video gives a rate of 1.778, so a 522
            // px column gets a 928 px cover.
            float rate = high * 1.0f / width;
            layoutParams.height = (int) (itemWidth * rate);
        } else {
            // A zero or negative width or height would give a meaningless ratio, so the dp_217
            // dimension is used instead.
            layoutParams.height = (int) helper.itemView.getResources().getDimension(DimenIds.dp_217);
        }
        imageView.setLayoutParams(layoutParams);

        helper.setText(ViewIds.tv_video_title, item.getTitle());
        helper.setText(ViewIds.tv_like_num, CountFormatUtils.format(NumberUtils.parseNumber(item.getLikeCount())));
        helper.setText(ViewIds.tv_view_count, CountFormatUtils.format(NumberUtils.parseNumber(item.getPageViews())));

        // A new colour is drawn on every bind, so a rebound cell may show a different placeholder.
        int placeholderColor = randomPlaceholderColor();
        ImageLoader.loadWithSize(mContext, item.getCoverPicture(), imageView, placeholderColor, itemWidth, layoutParams.height);
    }

    /**
     * 随机封面占位图背景色
     * @return placeholder color.
     */
    private int randomPlaceholderColor() {
        try {
            return placeholderColors[new Random().nextInt(placeholderColors.length)];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonResourceIds.default_placeholder;
    }
}
