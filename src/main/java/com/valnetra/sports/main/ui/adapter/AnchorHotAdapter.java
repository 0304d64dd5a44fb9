/*
 * Lays out hot anchor avatars so that about 5.5 items fit across the screen width. The side margin
 * of each item is computed once in the constructor and reused in every bind. Each bind also sets
 * the nickname in fake bold and loads the avatar over a loading background.
 */
package com.valnetra.sports.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import screen.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHot;
import com.valnetra.sports.baselib.utils.ResourceUtils;

import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import skin.ResourceHelper;

import java.util.ArrayList;

import util.ImageLoader;

public class AnchorHotAdapter extends BaseQuickAdapter<AnchorHot, BaseViewHolder> {
    private int itemMargin;
    /**
     * Read at construction and read again in convert if it came back as 0.
     */
    private int avatarSize = (int) ResourceUtils.getDimension(DimenIds.dp_40);

    public AnchorHotAdapter(Context mContext) {
        super(LayoutIds.item_anchor_hot, new ArrayList<>());
        // The screen width less 24dp is shared by 5.5 items, each item's 44dp is removed, and the
        // rest is split between left and right. For example, 1080px at density 3 gives
        // (1080−72)/5.5 ≈ 183.3, minus 132 is 51.3, halved is about 25px.
        float itemMarginfloatPx = ((ScreenUtils.getScreenWidth(mContext) - ResourceUtils.getDimension(DimenIds.dp_24)) / 5.5f - ResourceUtils.getDimension(DimenIds.dp_44)) / 2;
        itemMargin = (int) itemMarginfloatPx;
        // Narrow screens can make the result negative, so it is clamped to 0.
        if (itemMargin < 0) {
            itemMargin = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorHot item, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.leftMargin = layoutParams.rightMargin = itemMargin;
        helper.itemView.setLayoutParams(layoutParams);

        ImageView mImageView = helper.itemView.findViewById(ViewIds.iv_hot_avatar);
        mImageView.setBackground(ResourceHelper.getDrawable(mImageView.getContext(), ResourceIds.bg_image_loading));
        ((TextView) helper.itemView.findViewById(ViewIds.tv_hot_nickname)).setText(item.getNickName());
        ((TextView) helper.itemView.findViewById(ViewIds.tv_hot_nickname)).getPaint().setFakeBoldText(true);
        if (avatarSize == 0) {
            avatarSize = (int) ResourceUtils.getDimension(DimenIds.dp_40);
        }
        ImageLoader.loadAvatar(helper.itemView.getContext(), item.getHeadImageUrl(), mImageView, avatarSize, avatarSize);
    }
}
