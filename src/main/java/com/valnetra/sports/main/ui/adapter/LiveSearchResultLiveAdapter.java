/*
 * Binds live-room search results in a two-column grid, with alternating side margins, an optional
 * corner mark, gsing and envelope flags, a cover, avatar, title, nickname and hot count. The mark
 * size fields are read from dimension resources on the first bind and reused afterwards. convert
 * also writes tempTime back to the item, so binding changes the data it shows.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.anchor.MarkItem;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.STCircleImageView;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.PlaceholderIds;
import app.resources2.ViewIds;

import util.DensityUtils;

import java.util.List;

import league.LeagueUtils;

import utils.CountFormatUtils;
import util.ImageLoader;
import storage.SpHelper;

public class LiveSearchResultLiveAdapter extends BaseQuickAdapter<LiveSearchLive, BaseViewHolder> {

    /**
     * Mark size in pixels, cached across binds; 0 means not yet loaded.
     */
    private int itemHeight;
    private int itemWidth;
    public LiveSearchResultLiveAdapter(List<LiveSearchLive> data) {
        super(LayoutIds.item_live_search_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchLive item, int position) {
        // A null item returns at once and leaves the holder as it was last bound.
        if (item == null) {
            return;
        }

        View clBg = helper.itemView;
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) clBg.getLayoutParams();
        // Even positions get 2dp on the left only and odd positions 2dp on the right only;
        // position 4, say, gets left 2dp and right 0.
        if (position % 2 == 0) {
            lp.rightMargin = DensityUtils.dp2px(0f);
            lp.leftMargin = DensityUtils.dp2px(2f);
        } else {
            lp.rightMargin = DensityUtils.dp2px(2f);
            lp.leftMargin = DensityUtils.dp2px(0f);
        }
        clBg.setLayoutParams(lp);

        final ImageView ivImage = helper.getView(ViewIds.iv_cover);
        final ImageView ivAvatar = helper.getView(ViewIds.iv_avatar);
        final TextView tvTitle = helper.getView(ViewIds.tv_title);
        final TextView tvName = helper.getView(ViewIds.tv_name);
        final TextView tvHot = helper.getView(ViewIds.tv_hot);

        //角标
        final ImageView ivMark = helper.getView(ViewIds.iv_mark);
        // getDimension returns pixels as a float and the cast drops the fraction; the lookup runs
        // again only while either field is still 0.
        if (itemHeight == 0 || itemWidth == 0) {
            itemHeight = (int) mContext.getResources().getDimension(DimenIds.dp_46);
            itemWidth = (int) mContext.getResources().getDimension(DimenIds.dp_92);
        }
        // Hidden first so a recycled row whose item has no mark doesn't show the previous row's
        // image.
        ivMark.setVisibility(View.GONE);
        if (item.getMark() != null && !TextUtils.isEmpty(item.getMark().getImg())) {
            ivMark.setVisibility(View.VISIBLE);
            // New params are built on each bind so alignment rules from an earlier place value
            // don't pile up on the view.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);

            MarkItem markItem = item.getMark();
            boolean isWrap = true;//位置未知时为false
            // Places 1 to 4 pin the mark to a corner, with start and end following layout
            // direction; any other value hides the mark and skips loading its image.
            switch (markItem.getPlace()) {
                case 1: //topEnd
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2: //bottomEnd
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3: //topStart
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4: //bottomStart
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                default:
                    isWrap = false;
                    ivMark.setVisibility(View.GONE);
                    break;
            }
            if (isWrap) {
                ivMark.setLayoutParams(params);
                ImageLoader.load(mContext, markItem.getImg(), ivMark);
            }
        }


        final ImageView ivHot = helper.getView(ViewIds.iv_hot);
        // All four are forced visible on every bind.
        ivAvatar.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        tvHot.setVisibility(View.VISIBLE);
        ivHot.setVisibility(View.VISIBLE);

        long curLocalTime = System.currentTimeMillis();
        // A tempTime more than 600000 ms away from the device clock, in either direction, is reset
        // to now; a fresh item with tempTime 0 is reset on its first bind, while one set five
        // minutes ago is kept.
        if(Math.abs(item.getTempTime()-curLocalTime)>600000){//大于10分钟，刷新本地时间
            item.setTempTime(curLocalTime);
        }
        // The gsing icon shows only for "1" and is gone otherwise.
        helper.setVisibleGone(ViewIds.iv_gsing, "1".equals(item.getIsGsing()));
        boolean isEnvelope = "1".equals(item.getIsEnvelope());
        helper.getView(ViewIds.iv_envelope).setVisibility(isEnvelope?View.VISIBLE:View.GONE);
        // The avatar border turns red for envelope rooms and transparent otherwise, applied only
        // when the avatar view is an STCircleImageView.
        if(ivAvatar instanceof STCircleImageView){
            ((STCircleImageView) ivAvatar).setBorderColorRes(isEnvelope?ColorIds.color_fa494f:ColorIds.transparent);
        }

        boolean isSpecialLeague = LeagueUtils.isSpecialLeague(item.getLeagueId());
        boolean isShowRealTime = SpHelper.getBoolean("showLiveCover", false);
        // Same cover rule as the recommend-anchor cards: the room image by default, and the
        // screenshot only with showLiveCover on and a league LeagueUtils does not mark as special.
        String bgUrl = item.getRoomImg();
        if(isShowRealTime && !isSpecialLeague){
            bgUrl = item.getScreenShotUrl();
        }
        ImageLoader.loadWithPlaceholder(mContext, bgUrl, ivImage, PlaceholderIds.default_cover);
        ImageLoader.loadAvatar(ivImage.getContext(), item.getHeadImageUrl(), ivAvatar);

        tvTitle.setText(item.getTitle());
        tvName.setText(item.getNickname());
        tvHot.setText(CountFormatUtils.format(NumberUtils.toLong(item.getAnchorHot())));
    }
}
