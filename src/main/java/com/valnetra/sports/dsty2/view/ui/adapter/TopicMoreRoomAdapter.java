/*
 * Fills a list of chat rooms that mixes room rows, view type 0, with section titles, view type 1,
 * each type using its own layout. A room row shows name, online count and a rounded cover, then
 * rebuilds its member strip from scratch on every bind. The strip holds at most the first five
 * avatars, drawn as small bordered circles that overlap because each one except the last has a
 * negative right margin.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.widget.STCircleImageView;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import util.ImageLoader;
import screen.ScreenUtils;

public class TopicMoreRoomAdapter extends BaseMultiItemQuickAdapter<TopicChatConversation, BaseViewHolder> {


    public TopicMoreRoomAdapter() {
        // Starts with no data; the item's view type decides which registered layout is inflated.
        super(null);
        addItemType(0, LayoutRes.item_topic_more_room);
        addItemType(1, LayoutRes.item_topic_more_room_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicChatConversation item, int position) {
        if (getItemViewType(position) == 0) {
            helper.setText(IdRes.tv_room_name, item.name);
            helper.setText(IdRes.tv_online_count, item.onlineCount + "人在线");
            LinearLayout llMembersList = helper.getView(IdRes.ll_members);
            ImageLoader.loadRounded(helper.itemView.getContext(), item.cover, (ImageView) helper.getView(IdRes.iv_room_cover),
                    ResourceIds.ic_room_cover_default, llMembersList.getContext().getResources().getDimensionPixelSize(DimenRes.dp_8),
                    false);
            // Views are recycled, so the old avatars are removed before new ones are added.
            llMembersList.removeAllViews();
            if (item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0) {
                for (int i = 0; i < item.userHeadImgUrls.size(); i++) {
                    if (i < 5) {
                        // Only indexes 0 to 4 are added; with seven URLs the fifth avatar, index
                        // 4, is treated as last and gets no overlap margin.
                        llMembersList.addView(createAvatarView(helper.itemView.getContext(), item.userHeadImgUrls.get(i), i == item.userHeadImgUrls.size() - 1 || i == 4));
                    }
                }
            }
        } else {
            helper.setText(IdRes.tv_title_name, item.name);
        }
    }

    /**
     * Builds a 16dp circular avatar with a 1dp white border. A -5dp right margin makes the next
     * avatar overlap this one, and lastItem sets the margin to 0.
     */
    private STCircleImageView createAvatarView(Context context, String headImg, boolean lastItem) {
        STCircleImageView imageView = new STCircleImageView(context);
        imageView.setBorderColorRes(ColorRes.white);
        imageView.setCornerRadius(ScreenUtils.dp2px(context, 8.0F));
        imageView.setBorderWidth(ScreenUtils.dp2px(context, 1.0F));
        int size = ScreenUtils.dp2px(context, 16.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = ScreenUtils.dp2px(context, lastItem ? 0.0F : -5.0F);
        imageView.setLayoutParams(params);
        ImageLoader.load(context, headImg, imageView);
        return imageView;
    }
}
