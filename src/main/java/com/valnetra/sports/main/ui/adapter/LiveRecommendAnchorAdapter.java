/*
 * Shows at most two recommended-anchor cards spread across the screen width, each filled with a
 * cover, avatar, nickname, quality badge and hot count. getItemCount caps the list at two, and
 * convert uses that capped count to choose between one centred card and a pair split by three
 * equal gaps. The cover comes from a stored preference and the item's league, and the video-type
 * icon and title views are hidden in every row.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import screen.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.VideoType;
import com.valnetra.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.valnetra.sports.baselib.utils.NumberUtils;

import app.resources2.LayoutIds;
import app.resources2.PlaceholderIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import util.DensityUtils;

import java.util.List;

import league.LeagueUtils;

import utils.CountFormatUtils;
import util.ImageLoader;
import storage.SpHelper;

public class LiveRecommendAnchorAdapter extends BaseQuickAdapter<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder> {

    public LiveRecommendAnchorAdapter(@Nullable List<LiveDetailEntityV4.RecommendAnchorBean> data) {
        super(LayoutIds.item_live_recommend_anchor, data);
    }

    @Override
    public int getItemCount() {
        // Caps the count at 2: five anchors show only the first two, and an empty list shows none,
        // so convert only ever sees positions 0 and 1.
        return getData().size() > 2 ? 2 : getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailEntityV4.RecommendAnchorBean item, int position) {
        int marginLeft = 0;
        int marginRight = 0;
        int screechWidth = ScreenUtils.getScreenWidth(mContext);
        int itemWidth = DensityUtils.dp2px(154.0f);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // A single card gets half the free width on each side: a 1080px screen with 154dp at
        // density 3 (462px) gives (1080 - 462) / 2 = 309px left and right.
        if(getItemCount() == 1){//只有一个推荐主播的时候
            marginLeft = marginRight = (int) (((screechWidth - itemWidth)*1.0f/2));
        }else{//两个及以上
            // The free width is cut into thirds; each outer edge gets a full third and each card
            // takes half a third on its inner side. With 1080px and 924px of cards, margin is 52:
            // the left card gets 52 left and 26 right, the right card 26 left and 52 right,
            // summing to 1080.
            int margin =  (int) ((screechWidth - itemWidth*2)*1.0f/3);
            if(position%2 == 0){
                marginLeft = margin;
                marginRight = margin/2;
            }else{
                marginRight = margin;
                marginLeft = margin/2;
            }
        }
        // This width must stay equal to itemWidth above, or the centring arithmetic no longer adds
        // up to the screen width.
        lp.width = DensityUtils.dp2px(154.0f);
        lp.leftMargin = marginLeft;
        lp.rightMargin = marginRight;
        helper.itemView.setLayoutParams(lp);

        final ImageView clBg = helper.getView(ViewIds.iv_cover);
        final ImageView ivAvatar = helper.getView(ViewIds.iv_avatar);
        final TextView tvName = helper.getView(ViewIds.tv_name);
        final TextView tvQuality = helper.getView(ViewIds.tv_quality);
        final TextView tvHot = helper.getView(ViewIds.tv_hot);

        // The video type string is turned into an int by NumberUtils and mapped to a label by
        // VideoType.name; an empty label hides the badge, and a label without a known quality word
        // is hidden too.
        String videoType = VideoType.name(NumberUtils.toInt(item.getVideoType()));
        if (TextUtils.isEmpty(videoType)) {
            tvQuality.setVisibility(View.GONE);
        } else {
            tvQuality.setText(videoType);
            tvQuality.setVisibility(View.VISIBLE);
            if (videoType.contains("标清")) {
                tvQuality.setBackgroundResource(ResourceIds.bg_quality_sd);
            } else if (videoType.contains("高清")) {
                tvQuality.setBackgroundResource(ResourceIds.bg_quality_hd);
            } else if (videoType.contains("蓝光")) {
                tvQuality.setBackgroundResource(ResourceIds.bg_quality_bluray);
            } else {
                tvQuality.setVisibility(View.GONE);
            }
        }

        // The live image is the default cover; the screenshot URL is used only when the
        // showLiveCover preference is true (false when unset) and LeagueUtils does not mark the
        // league as special.
        boolean isSpecialLeague = LeagueUtils.isSpecialLeague(item.getLeagueId());
        boolean isShowRealTime = SpHelper.getBoolean("showLiveCover", false);
        String bgUrl = item.getLiveImage();
        if(isShowRealTime && !isSpecialLeague){
            bgUrl = item.getScreenShotUrl();
        }
        ImageLoader.loadWithPlaceholder(mContext, bgUrl, clBg, PlaceholderIds.default_cover);
        ImageLoader.loadAvatar(clBg.getContext(), item.getLiveHeadImage(), ivAvatar);
        // An empty hot value hides both the number and its icon; otherwise the string is parsed to
        // a long and compact-formatted. Both branches set visibility so recycled rows don't keep
        // the other state.
        if(TextUtils.isEmpty(item.getAnchorHot())){
            tvHot.setVisibility(View.GONE);
            helper.setVisible(ViewIds.iv_hot, false);
        }else{
            tvHot.setText(CountFormatUtils.format(NumberUtils.toLong(item.getAnchorHot())));
            tvHot.setVisibility(View.VISIBLE);
            helper.setVisible(ViewIds.iv_hot, true);
            ImageLoader.loadResource(mContext, ResourceIds.ic_hot,
                    (ImageView) helper.getView(ViewIds.iv_hot));
        }
        tvName.setText(item.getNickname());

        helper.setVisible(ViewIds.iv_video_type, false);
        helper.setVisible(ViewIds.tv_title, false);
    }
}
