/*
 * Binds live-stream cards in a two-column grid: each card gets a cover screenshot with a
 * placeholder, the anchor's avatar and nickname, a formatted view count, the title and an overlay
 * image. Its side margins are chosen by column so that the outer edges and the gap between columns
 * stay balanced.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorScheduleLive;

import app.resources2.DimenIds;
import app.resources2.PlaceholderIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import util.CountFormatter;
import util.ImageLoader;

/**
 * @desc 赛程直播列表适配器
 */
public class AnchorScheduleLiveAdapter extends BaseQuickAdapter<AnchorScheduleLive, BaseViewHolder> {
    protected AnchorScheduleLiveAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleLive item, int position) {
        // 获取控件资源
        ImageView mIvBgLive = helper.getView(ViewIds.iv_live_cover);
        ImageView mIvAuthorHead = helper.getView(ViewIds.iv_anchor_head);
        TextView mTvUserName = helper.getView(ViewIds.tv_user_name);
        TextView mTvLookMeNum = helper.getView(ViewIds.tv_browse_count);
        TextView mTvLiveTitle = helper.getView(ViewIds.tv_title);
        // 封面
        String screenShotUrl = item.getScreenShotUrl();
        ImageLoader.loadScreenshot(mContext,screenShotUrl,mIvBgLive, PlaceholderIds.live_cover_placeholder);
        // 主播头像
        String headImageUrl = item.getHeadImageUrl();
        ImageLoader.loadHeadImage(mContext, headImageUrl,mIvAuthorHead);
        // 主播姓名
        mTvUserName.setText(item.getNickName());
        // 观看数量
        String browseNum = item.getBrowseNum();
        // The view count falls back from browseNum to scanCount and then to "0", so an item with
        // both empty shows the formatted value of "0".
        if (TextUtils.isEmpty(browseNum)) {
            String scanCount = item.getScanCount();
            browseNum = TextUtils.isEmpty(scanCount) ? "0" : item.getScanCount();
        }
        mTvLookMeNum.setText(CountFormatter.format(browseNum));
        // 直播标题
        mTvLiveTitle.setText(item.getTitle());
        // 蒙层
        ImageView ivLayer = helper.getView(ViewIds.iv_layer);
        ImageLoader.loadResourceImage(mContext, ResourceIds.bg_live_layer, ivLayer);
        // 布局样式设置
        Resources resources = helper.itemView.getContext().getResources();
        // The cast assumes the RecyclerView uses a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Even positions sit in the left column with 12dp outside and 5dp inside, and odd
        // positions mirror this; two neighbours therefore leave a 10dp gap, e.g. positions 0 and 1
        // give 5dp plus 5dp.
        if (position % 2 == 0) {
            layoutParams.rightMargin = (int) resources.getDimension(DimenIds.dp_5);
            layoutParams.leftMargin = (int) resources.getDimension(DimenIds.dp_12);
        } else {
            layoutParams.rightMargin = (int) resources.getDimension(DimenIds.dp_12);
            layoutParams.leftMargin = (int) resources.getDimension(DimenIds.dp_5);
        }
        // Setting the params back makes the changed margins take effect on the next layout.
        helper.itemView.setLayoutParams(layoutParams);
    }
}
