/*
 * Binds ranking rows that follow a top three, so the number shown is position plus four and row 0
 * reads 4. Each row shows a nickname, popularity text, avatar, level badge and an attention
 * control whose state comes from the item's show and fan flags. Taps on that control go to the
 * child click listener the caller registers on the adapter.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.valnetra.sports.common.widget.AnchorRankAttentionView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import java.util.List;

import util.DensityUtils;
import util.ImageLoader;
import util.StringUtils;

public class AnchorBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {


        // Items whose anchor id equals "-100" have popularity, level badge and attention control
        // hidden; getAnchorId must not return null or equals throws.
        boolean visble = !item.getAnchorId().equals("-100");


        helper.setVisibleGone(ViewIds.tv_base_rank_popularity,visble);
        helper.setVisibleGone(ViewIds.iv_base_rank_level,visble);
        TextView text = helper.getView(ViewIds.tv_base_rank_nickname);
        text.setText(item.getNickname());
        helper.setText(ViewIds.tv_base_rank_number,""+(4+position))
                .setText(ViewIds.tv_base_rank_popularity,"人气" + StringUtils.formatPopularity(item.getExperience()));
        ImageView ivRoom = helper.getView(ViewIds.iv_base_rank_avatar);
        ImageLoader.loadResizedWithPlaceholder( mContext, item.getHeadImageUrl(), ivRoom, ResourceIds.ic_avatar_default, DensityUtils.dp2px(40), DensityUtils.dp2px(40));
        ImageView leveliv =  helper.getView(ViewIds.iv_base_rank_level);
        ImageLoader.loadResized(mContext, item.getLevelLogo(), leveliv, DensityUtils.dp2px(41), DensityUtils.dp2px(24));
        LinearLayout.LayoutParams layoutParamstext = (LinearLayout.LayoutParams) text.getLayoutParams();
        // The nickname margin is 8dp only when the item is hidden and has no level logo, so both
        // neighbours are gone; otherwise 2dp keeps it next to the badge.
        layoutParamstext.setMarginStart(DensityUtils.dp2px((!visble && TextUtils.isEmpty(item.getLevelLogo())) ? 8f : 2f));
        text.setLayoutParams(layoutParamstext);
        // This replaces the visibility set earlier: the level badge shows whenever a logo URL is
        // present, even for a "-100" item.
        helper.setVisibleGone(ViewIds.iv_base_rank_level, !TextUtils.isEmpty(item.getLevelLogo()));

        AnchorRankAttentionView attentionView = helper.getView(ViewIds.view_base_rank_attention);
        helper.addOnClickListener(ViewIds.view_base_rank_attention);
        attentionView.setVisibility(visble?View.VISIBLE:View.GONE);
        // Attention state is 0 when isShow is "1"; otherwise 1 when fansType is "1" and 2 for any
        // other value, and both strings must be non-null.
        if (item.getIsShow().equals("1")) {
            attentionView.setAttentionIsBottom(0);
        } else {
            attentionView.setAttentionIsBottom(item.getFansType().equals("1") ? 1 : 2);
        }

    }


    public AnchorBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(LayoutIds.item_anchor_base_rank, data);
    }


}
