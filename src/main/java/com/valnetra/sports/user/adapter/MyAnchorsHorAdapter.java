/*
 * Binds AttentionLivingEntity.ListBean entries into item_my_anchor_hor cells, each showing an
 * avatar with a placeholder and a nickname. Tapping a cell opens that anchor's live room through
 * LiveRouter. The constructor stores its Context in a field, while binding and the click handler
 * use the base adapter's mContext.
 */
package com.valnetra.sports.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.AttentionLivingEntity;
import com.valnetra.sports.launcher.entity.LiveParams;

import live.LiveRouter;

import java.util.List;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import util.ImageLoader;

public class MyAnchorsHorAdapter extends BaseQuickAdapter<AttentionLivingEntity.ListBean, BaseViewHolder> {
    private Context context;

    public MyAnchorsHorAdapter(List<AttentionLivingEntity.ListBean> data, Context context) {
        super(LayoutRes.item_my_anchor_hor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentionLivingEntity.ListBean item, int position) {
        // The placeholder drawable is passed to the loader along with the avatar URL.
        ImageLoader.loadWithPlaceholder(mContext, item.getHeadImageUrl(),
                (ImageView) helper.getView(IdRes.anchor_avatar),
                DrawableIds.anchor_avatar_placeholder);
        helper.setText(IdRes.anchor_nickname, item.getNickName());
        // A new listener is attached on each bind and replaces the one on a recycled view, so a
        // tap always opens the room of the item bound last. The item is final so the listener can
        // capture it.
        helper.getView(IdRes.anchor_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直播间
                LiveRouter.openRoom(mContext, new LiveParams(item.getAnchorId() + "", "聊天"));
            }
        });
    }
}
