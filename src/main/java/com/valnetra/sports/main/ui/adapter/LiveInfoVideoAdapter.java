/*
 * Binds replay-video cards from LiveVideoBean items: convert fills the title, start time, anchor
 * name, duration, quality badge, view and barrage counts, avatar and cover, then sets the card's
 * bottom spacing. The last data row gets a visible spacer view and a 12dp bottom margin, and every
 * other row has both cleared.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.LiveVideoBean;

import app.resources2.PlaceholderIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import util.DensityUtils;

import util.CountFormatter;

import util.ImageLoader;

public class LiveInfoVideoAdapter extends BaseQuickAdapter<LiveVideoBean, BaseViewHolder> {
    protected LiveInfoVideoAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVideoBean item, int position) {
        final View rlCard = helper.getView(ViewIds.rl_video_card);
        final View vMargin = helper.getView(ViewIds.v_video_bottom_margin);
        final TextView liveVideoTitle = helper.getView(ViewIds.tv_video_browse_num);
        final TextView liveVideoTime = helper.getView(ViewIds.tv_video_barrage_num);
        final ImageView liveVideoUserIcon = helper.getView(ViewIds.iv_video_anchor_avatar);
        final ImageView ivImage = helper.getView(ViewIds.iv_video_cover);
        final TextView liveVideoDesc = helper.getView(ViewIds.tv_video_duration);
        // The hot icon is loaded into every row, whatever the item holds.
        ImageLoader.loadResource(mContext, ResourceIds.ic_hot, (ImageView) helper.getView(ViewIds.iv_video_hot));
        helper.setText(ViewIds.tv_video_title, item.getTitle())
                .setText(ViewIds.tv_video_start_time, item.getStartTime())
                .setText(ViewIds.tv_video_anchor_name, item.getAnchorNickName())
                .setText(ViewIds.tv_video_duration, item.getVideoDuration());

        final TextView tvQuality = helper.getView(ViewIds.tv_video_quality);
        String quality = item.getVideoQuality();
        // A null or empty quality hides the badge; a non-empty value is first shown, then hidden
        // again if it contains none of the three known labels, so only a recognised label is ever
        // visible.
        if (TextUtils.isEmpty(quality)) {
            tvQuality.setVisibility(View.GONE);
        } else {
            tvQuality.setText(quality);
            tvQuality.setVisibility(View.VISIBLE);
            // The first label found picks the background (sd, hd or bluray drawable), checked in
            // this order.
            if (quality.contains("标清")) {
                tvQuality.setBackgroundResource(ResourceIds.bg_quality_sd);
            } else if (quality.contains("高清")) {
                tvQuality.setBackgroundResource(ResourceIds.bg_quality_hd);
            } else if (quality.contains("蓝光")) {
                tvQuality.setBackgroundResource(ResourceIds.bg_quality_bluray);
            } else {
                tvQuality.setVisibility(View.GONE);
            }
        }
        String duration = item.getVideoDuration();
        String viewCount = item.getBrowseNum();
        String likeCount = item.getBarrageNum();
        // tv_video_browse_num gets the view count and tv_video_barrage_num the barrage count; a
        // missing value shows "0" instead of being handed to CountFormatter.
        liveVideoTitle.setText(TextUtils.isEmpty(viewCount) ? "0" : CountFormatter.format(viewCount));
        liveVideoTime.setText(TextUtils.isEmpty(likeCount) ? "0" : CountFormatter.format(likeCount));

        ImageLoader.loadWithPlaceholder(mContext, item.getAnchorAvatar(),
                liveVideoUserIcon, PlaceholderIds.default_avatar);
        ImageLoader.loadWithPlaceholder(mContext, item.getCoverPic(),
                ivImage, PlaceholderIds.default_cover);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCard.getLayoutParams();
        // getItemCount counts header rows as well, so the last data position is the count minus
        // headers minus one: 1 header and 5 items (nothing else counted) gives 6 - 1 - 1 = 4, the
        // fifth item.
        if (position == (getItemCount() - 1 - getHeaderLayoutCount())) {
            vMargin.setVisibility(View.VISIBLE);
            params.bottomMargin = DensityUtils.dp2px(12);
        } else {
            // Both branches set the spacer and the margin because holders are recycled; without
            // the reset, a reused former last row would keep its 12dp gap.
            vMargin.setVisibility(View.GONE);
            params.bottomMargin = 0;
        }

        View viewById = helper.getView(ViewIds.v_video_bottom_margin);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
