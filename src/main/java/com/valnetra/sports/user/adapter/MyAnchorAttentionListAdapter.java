/*
 * Binds AttentionItemData into item_my_anchor_attention rows for followed anchors. Each row shows
 * the nickname, the fan count behind the literal prefix "粉丝数 ", a FollowLayout1 toggle with text
 * theme 1, the avatar, an optional level icon and a live indicator. Follow clicks are passed to
 * the item-child click listener.
 */
package com.valnetra.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.user.data.AttentionItemData;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import utils.CountFormatUtils;
import util.ImageLoader;

public class MyAnchorAttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public MyAnchorAttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutRes.item_my_anchor_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.setText(IdRes.nickname, item.getNickname());
        // The fan count string is parsed to a long and passed through CountFormatUtils before the
        // fixed prefix is added.
        helper.setText(IdRes.fans_count, "粉丝数 " + CountFormatUtils.format(NumberUtils.parseLong(item.getFansCount())));
        FollowLayout1 followLayout = helper.getView(IdRes.follow);
        followLayout.setTextTheme(1);
        followLayout.setSelected(item.isIsAttention());
        ImageLoader.load(mContext, item.getHeadImgUrl(), helper.getView(IdRes.avatar));

        ImageView levelIcon = helper.getView(IdRes.level_icon);
        // A null or empty level image URL makes the icon GONE.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            levelIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadLevel(mContext, item.getLevelImg(), levelIcon);
        } else {
            levelIcon.setVisibility(View.GONE);
        }
        View bgView = helper.getView(IdRes.live_status_bg);
        // The live background is visible only for the exact string "1". Null or any other value
        // makes it GONE, which also clears the indicator on a recycled row.
        if ("1".equals(item.getLiveStatus())) {
            bgView.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
        }
        helper.addOnClickListener(IdRes.follow);
    }

}
