/*
 * Binds short-video grid cells, sizing each cover image to half the screen width and the video's
 * aspect ratio, then showing title, like count and view count. The cover is loaded at that size
 * with a placeholder from randomIcon, which returns ResourceIds.hf when choosing from icons
 * throws.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.dialog.ResourceIds;
import drawables.DimenRes;
import app.drawables.IdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.user.entity.MicroVideoList;

import java.util.Random;

import utils.CountFormatUtils;
import util.ImageLoader;
import screen.ScreenUtils;

/**
 * 小视频列表
 */

public class MicroVideoHomeAapter extends BaseQuickAdapter<MicroVideoList, BaseViewHolder> {
    private int[] icons;
    /**
     * Cell width in pixels, recomputed on every bind from the current context rather than cached.
     */
    private int imageWidth;

    protected MicroVideoHomeAapter() {
        super(0);
    }

    /**
     * Picks a random entry of icons; any exception returns ResourceIds.hf instead.
     */
    private int randomIcon() {
        try {
            Random random = new Random();
            return icons[random.nextInt(icons.length)];
        } catch (Exception e) {
            e.printStackTrace();
            return ResourceIds.hf;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideoList item, int position) {
        ImageView imageView = helper.getView(IdRes.rt4);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int width = item.getWidth();
        int high = item.getHigh();
        // Half the screen width minus dp_17, as the collection list sizes the same video cell.
        imageWidth = (int) (ScreenUtils.getScreenWidth(mContext) * 1.0f / 2 - mContext.getResources().getDimension(DimenRes.dp_17));
        // Height follows the video's aspect ratio at imageWidth, e.g. 1080 wide by 1920 high at
        // 489 px gives 869 px; a zero or negative width or height falls back to dp_217.
        if (width > 0 && high > 0)
            params.height = (int) (high * 1.0f / width * imageWidth);
        else params.height = (int) (helper.itemView.getResources().getDimension(DimenRes.dp_217));
        imageView.setLayoutParams(params);
        helper.setText(IdRes.u, item.getTitle());
        // Counts are parsed to numbers and shortened by CountFormatUtils.formatCount before
        // display.
        helper.setText(IdRes.rte, CountFormatUtils.formatCount(NumberUtils.parseNumber(item.getLikeCount())));
        helper.setText(IdRes.rtl, CountFormatUtils.formatCount(NumberUtils.parseNumber(item.getPageViews())));
        ImageLoader.loadImageWithSize(mContext, item.getCoverPicture(), imageView, randomIcon(), imageWidth, params.height);
    }
}
