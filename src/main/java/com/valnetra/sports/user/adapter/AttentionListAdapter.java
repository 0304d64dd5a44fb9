/*
 * Binds AttentionItemData into item_attention_list rows for followed users, showing the nickname,
 * a formatted fan count, a follow toggle, a 44dp avatar, an optional level icon and a live-status
 * badge. Each conditional view is set on both branches, so a row reused by the list reflects only
 * its current item. Follow clicks go to the owning screen's item-child click listener.
 */
package com.valnetra.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.FollowLayout2;
import com.valnetra.sports.user.data.AttentionItemData;

import java.util.List;

import res.DimenIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import utils.CountFormatUtils;
import util.ImageLoader;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public AttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutRes.item_attention_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(IdRes.follow);
        helper.setText(IdRes.nickname, item.getNickname());
        // The fan count arrives as a string. NumberUtils.parseLong turns it into a number before
        // CountFormatUtils formats it, and the label string is placed in front.
        helper.setText(IdRes.fans_count, ResourceUtils.getString(StringIds.fans_label)
                + CountFormatUtils.format(NumberUtils.parseLong(item.getFansCount())));
        FollowLayout2 followLayout = helper.getView(IdRes.follow);
        followLayout.setSelected(item.isIsAttention());
        // The avatar is loaded at a 44dp square, converted to pixels for both width and height.
        ImageLoader.loadSized(mContext, item.getHeadImgUrl(), helper.getView(IdRes.avatar),
                (int) ResourceUtils.dpToPx(DimenIds.dp_44),
                (int) ResourceUtils.dpToPx(DimenIds.dp_44));

        ImageView levelIcon = helper.getView(IdRes.level_icon);
        // A null or empty level image URL makes the icon GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            levelIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadLevel(mContext, item.getLevelImg(), levelIcon);
        } else {
            levelIcon.setVisibility(View.GONE);
        }
        View bgView = helper.getView(IdRes.live_status_bg);
        ImageView ivLiveIcon = helper.getView(IdRes.live_status_icon);
        // Only the exact string "1" counts as live. Null, empty or any other value takes the off
        // background and off icon, and comparing on the literal keeps a null status from throwing.
        if ("1".equals(item.getLiveStatus())) {
            bgView.setBackgroundResource(DrawableIds.live_status_on_bg);
            ImageLoader.loadDrawable(mContext, DrawableIds.live_status_on_icon, ivLiveIcon);
        } else {
            bgView.setBackgroundResource(DrawableIds.live_status_off_bg);
            ImageLoader.loadDrawable(mContext, DrawableIds.live_status_off_icon, ivLiveIcon);
        }
        helper.addOnClickListener(IdRes.follow);
    }

}
