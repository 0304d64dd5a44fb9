/*
 * Binds anchor search results: each row gets position-based margins, avatar, nickname, formatted
 * fan count, follow state, an optional level badge and a live or offline indicator. The follow
 * layout is registered with addOnClickListener, so its taps go to the adapter's child-click
 * listener instead of being handled here.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.FollowLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import java.util.List;

import utils.CountFormatUtils;
import util.DensityUtils;
import util.ImageLoader;

public class LiveSearchResultAnchorAdapter extends BaseQuickAdapter<LiveSearchAnchor, BaseViewHolder> {

    public LiveSearchResultAnchorAdapter(List<LiveSearchAnchor> data) {
        super(LayoutIds.item_live_search_anchor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchAnchor item, int position) {
        View root = helper.itemView;

        RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        // The first row gets 8dp top and no bottom, the last 5dp top and 8dp bottom, the rest 5dp
        // top only. A one-item list matches position 0 first, so its single row gets no 8dp bottom
        // margin.
        if (position == 0) {
            rootLayoutParams.setMargins(DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(8), DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(0));

        } else if (position == getItemCount() - 1) {
            rootLayoutParams.setMargins(DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(5), DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(8));

        } else {
            rootLayoutParams.setMargins(DensityUtils.dpToPx(11.5f), DensityUtils.dpToPx(5), DensityUtils.dpToPx(11.5f), 0);

        }
        root.setLayoutParams(rootLayoutParams);

        ImageView avatar = helper.getView(ViewIds.iv_anchor_avatar);
        ImageLoader.loadAvatar(mContext, item.getHeadImageUrl(), avatar);
        TextView userName = helper.getView(ViewIds.tv_anchor_name);
        userName.setText(item.getNickname());
        TextView fans = helper.getView(ViewIds.tv_anchor_fans);
        // The fan count string is parsed to a long and compact-formatted after a fixed label.
        fans.setText("粉丝数 " + CountFormatUtils.format(NumberUtils.toLong(item.getFans())));
        FollowLayout follow = helper.getView(ViewIds.follow_layout);
        follow.setTextTheme(1);
        // The item counts as followed only when isAttention is exactly "1"; null or any other
        // value shows it unfollowed.
        follow.setSelected("1".equals(item.getIsAttention()));

        ImageView anchorLevel = helper.getView(ViewIds.iv_anchor_level);

        // Both branches set visibility because holders are recycled; an empty URL hides the level
        // badge.
        if (!TextUtils.isEmpty(item.getAnchorLevelImg())) {
            anchorLevel.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, item.getAnchorLevelImg(), anchorLevel);
        } else {
            anchorLevel.setVisibility(View.GONE);
        }
        View ivLive = helper.getView(ViewIds.v_live_state);
        ImageView ivLiving = helper.getView(ViewIds.iv_live_state);
        // Only the exact value "1" selects the live background and icon; anything else, null
        // included, shows the offline pair.
        if ("1".equals(item.getIsLive())) {
            ivLive.setBackgroundResource(ResourceIds.bg_live_on);
            ImageLoader.loadResource(mContext, ResourceIds.ic_live_on, ivLiving);
        } else {
            ivLive.setBackgroundResource(ResourceIds.bg_live_off);
            ImageLoader.loadResource(mContext, ResourceIds.ic_live_off, ivLiving);
        }
        helper.addOnClickListener(ViewIds.follow_layout);
    }
}
