/*
 * Binds contribution ranking rows in which the top three get special rank and avatar backgrounds
 * and later rows a formatted rank number. Placeholder rows, whose user id equals a fixed sentinel
 * string, show an empty overlay and get no click handler. Real rows show contribution, nickname,
 * optional noble and wealth badges and a background chosen by rank type. Taps on a real row go
 * through a multi-click listener to the RankClickListener set by the caller.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.AnchorContribution;

import app.resources2.ColorIds;
import app.resources2.PlaceholderIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import java.util.List;

import util.ImageLoader;
import util.OnMultiClickListener;
import util.StringUtils;

public class AnchorRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {

    private List<AnchorContribution> contributions;

    public AnchorRankAdapter(@Nullable List<AnchorContribution> data) {
        super(LayoutIds.item_anchor_rank, data);
        this.contributions = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorContribution item, final int position) {

        // Null items return before any view is touched, so a recycled row keeps its previous
        // content.
        if (item == null) {
            return;
        }
        ImageView headImg = helper.getView(ViewIds.iv_rank_head);
        ImageLoader.loadWithPlaceholder(mContext, item.getHeadImgUrl(), headImg, PlaceholderIds.ic_avatar_placeholder);

        TextView rankTv = helper.getView(ViewIds.tv_rank_position);
        // The text is cleared first because top-three rows show only a background, and a recycled
        // row would otherwise keep an old number.
        rankTv.setText("");
        if (position == 0) {
            rankTv.setBackgroundResource(ResourceIds.bg_rank_first);
            headImg.setBackgroundResource(ResourceIds.bg_head_first);
        } else if (position == 1) {
            rankTv.setBackgroundResource(ResourceIds.bg_rank_second);
            headImg.setBackgroundResource(ResourceIds.bg_head_second);
        } else if (position == 2) {
            rankTv.setBackgroundResource(ResourceIds.bg_rank_third);
            headImg.setBackgroundResource(ResourceIds.bg_head_third);
        } else {
            // Later rows get a transparent background and no avatar ring, which undoes top-three
            // styling left on a recycled view; position 3 shows formatRankNumber("4").
            rankTv.setBackgroundResource(ColorIds.transparent);
            rankTv.setText(StringUtils.formatRankNumber(String.valueOf(position + 1)));
            headImg.setBackground(null);
        }
        // The sentinel user id marks a placeholder row, and its click listener is removed so a
        // handler left from a recycled real row cannot fire. getUserId must not return null.
        if (item.getUserId().equals("没有用户,占位置用的")) {
            helper.getView(ViewIds.view_rank_empty).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.layout_rank_item).setOnClickListener(null);
            // The early return skips text, badge and rank-type binding, so those views keep
            // whatever was bound earlier beneath the empty overlay.
            return;
        } else {
            helper.getView(ViewIds.view_rank_empty).setVisibility(View.GONE);
            helper.setText(ViewIds.tv_rank_contribution, StringUtils.formatContribution(item.getAnchorContribution()))
                    .setText(ViewIds.tv_rank_nickname, item.getNickname());

            ImageView mImgviLabelT = helper.getView(ViewIds.iv_rank_noble);
            // Each badge shows only when its URL is non-empty, and hiding it otherwise keeps a
            // recycled row from showing the previous user's badge.
            if (!TextUtils.isEmpty(item.getNobleImg())) {
                mImgviLabelT.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, item.getNobleImg(), mImgviLabelT);
            } else {
                mImgviLabelT.setVisibility(View.GONE);
            }

            ImageView mImgviLabelC = helper.getView(ViewIds.iv_rank_wealth);
            if (!TextUtils.isEmpty(item.getWealthImg())) {
                mImgviLabelC.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, item.getWealthImg(), mImgviLabelC);
            } else {
                mImgviLabelC.setVisibility(View.GONE);
            }

            // Rank types 1 and 2 have their own backgrounds, and any other value gets the default
            // one.
            if (item.getRankType() == 1) {
                helper.getView(ViewIds.view_rank_type).setBackgroundResource(ResourceIds.bg_rank_type_first);
            } else if (item.getRankType() == 2) {
                helper.getView(ViewIds.view_rank_type).setBackgroundResource(ResourceIds.bg_rank_type_second);
            } else {
                helper.getView(ViewIds.view_rank_type).setBackgroundResource(ResourceIds.bg_rank_type_default);
            }
        }

        helper.getView(ViewIds.layout_rank_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both the listener and the sentinel are checked at click time, so a listener set
                // after binding still receives clicks.
                if (clickListener != null && !item.getUserId().equals("没有用户,占位置用的")) {
                    clickListener.onItemClick(item);
                }

            }
        });

    }


    /**
     * Null until setOnClickListener is called, and row taps are ignored while it is null.
     */
    private RankClickListener clickListener;

    public interface RankClickListener {
        void onItemClick(AnchorContribution rankListBean);
    }

    public void setOnClickListener(RankClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
