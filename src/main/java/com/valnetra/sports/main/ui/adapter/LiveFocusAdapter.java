/*
 * Binds each followed-user row: nickname, formatted fan count, follow state, avatar, an optional
 * level image, and live or not-live badge resources. The follow view's taps go through the
 * adapter's child-click mechanism.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.AttentionEntity;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.FollowLayout2;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import java.util.List;

import utils.CountFormatUtils;
import util.ImageLoader;

public class LiveFocusAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {
    public LiveFocusAdapter(List<AttentionEntity> list) {
        super(LayoutIds.ez, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int type) {
        helper.setText(ViewIds.ia, item.getNickName());
        helper.setText(ViewIds.ig, "粉丝数 " + CountFormatUtils.format(NumberUtils.parseNumber(item.getFansCount())));

        FollowLayout2 helpLevel = helper.getView(ViewIds.i1);
        // Selected state mirrors isFollow, so the view can style itself for followed and
        // unfollowed users.
        helpLevel.setSelected(item.isFollow());

        ImageLoader.loadAvatar(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(ViewIds.ih));

        ImageView levelIv = helper.getView(ViewIds.i8);
        // An empty level image URL hides the view; GONE also drops its space from the layout.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            levelIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getLevelImg(), levelIv);
        } else {
            levelIv.setVisibility(View.GONE);
        }

        View ivBg = helper.getView(ViewIds.im);
        ImageView iconSmall = helper.getView(ViewIds.io);
        // Only the exact string "1" counts as live; any other value, including null, uses the
        // not-live resources.
        if ("1".equals(item.getIsLive())) {
            ivBg.setBackgroundResource(ResourceIds.gp7);
            ImageLoader.loadResource(mContext, ResourceIds.gm6, iconSmall);
        } else {
            ivBg.setBackgroundResource(ResourceIds.gpi);
            ImageLoader.loadResource(mContext, ResourceIds.gmu, iconSmall);
        }
        // Registers the follow view for BaseQuickAdapter's item-child click callback.
        helper.addOnClickListener(ViewIds.i1);
    }


}
