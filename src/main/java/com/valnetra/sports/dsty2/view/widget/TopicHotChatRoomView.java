/*
 * Shows hot topic chat rooms as a paged banner in which each page lists up to two conversations.
 * setData splits the list into pairs, hands the pages to the banner with a holder creator and
 * starts it; each page holder then fills a vertical RecyclerView through ChatConversationAdapter.
 * Row taps go to the listener field, which is read at tap time, so setListener works before or
 * after setData. Each row shows a shortened name, the online count and up to five overlapping
 * avatars.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.widget.STCircleImageView;
import com.valnetra.sports.common.widget.banner.MZBannerView;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;

import java.util.ArrayList;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import bannerholder.BannerViewHolder;
import holder.HolderCreator;

import util.DensityUtils;
import util.ImageLoader;
import screen.ScreenUtils;

/**
 * describe: 话题热聊房间
 */


public class TopicHotChatRoomView extends FrameLayout {

    /**
     * Only child of this frame, created in initView by every constructor.
     */
    private MZBannerView bannerView;
    /**
     * Pages from the last non-empty setData call; each inner list holds one or two conversations.
     */
    private List<List<TopicChatConversation>> chatRooms;
    private ChatRoomClickListener<TopicChatConversation> listener;


    public TopicHotChatRoomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflated without attaching and then added, so this frame is its only parent; the indicator
     * gets 4dp bottom padding and both page margins use the zero dimension.
     */
    private void initView(Context context) {
        bannerView = (MZBannerView) LayoutInflater.from(context).inflate(LayoutRes.layout_banner_view, this, false);
        addView(bannerView);
        bannerView.setIndicatorRes(ResourceIds.indicator_unselected, ResourceIds.indicator_selected);
        bannerView.setIndicatorPadding(0, 0, 0, DensityUtils.dpToPx(4));
        bannerView.setPageMargins((int) context.getResources().getDimension(DimenRes.dp_0), (int) context.getResources().getDimension(DimenRes.dp_0));
    }

    /**
     * Null or empty input returns early and keeps any earlier pages. Looping and the indicator
     * turn on only with two or more pages, that is three or more conversations; the banner is
     * started and then moved to the first page.
     */
    public void setData(List<TopicChatConversation> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        chatRooms = pairChatRooms(data);
        bannerView.setCanLoop(chatRooms.size() > 1);
        bannerView.setIndicatorVisible(chatRooms.size() > 1);
        bannerView.setPages(chatRooms, new HolderCreator() {
            @Override
            public ChatRoomBannerHolder createViewHolder() {
                return new ChatRoomBannerHolder();
            }
        });
        bannerView.start();
        bannerView.setCurrentItem(0);
    }

    // Groups the conversations into pages of two
    @NonNull
    private static ArrayList<List<TopicChatConversation>> pairChatRooms(List<TopicChatConversation> data) {
        ArrayList<List<TopicChatConversation>> pairs = new ArrayList<>();
        // Page count rounds up: 5 conversations give 5 / 2 + 1 = 3 pages, holding [0,1], [2,3] and
        // [4].
        int dataSize = data.size() % 2 == 0 ? data.size() / 2 : data.size() / 2 + 1;
        for (int i = 0; i < dataSize; i++) {
            List<TopicChatConversation> conversations = new ArrayList<>();
            conversations.add(data.get(i * 2));
            // False only on the last page of an odd-sized list, which keeps a single entry.
            if (i * 2 + 1 < data.size()) {
                conversations.add(data.get(i * 2 + 1));
            }
            pairs.add(conversations);
        }
        return pairs;
    }

    public class ChatRoomBannerHolder implements BannerViewHolder<List<TopicChatConversation>> {

        @Override
        public View createView(Context context, int position) {
            return LayoutInflater.from(context).inflate(LayoutRes.item_topic_hot_chat_pairs, null);
        }

        @Override
        public void onBind(Context context, int position, List<TopicChatConversation> data, View view) {
            if (data == null) {
                return;
            }
            RecyclerView rvPairChatRooms = view.findViewById(IdRes.rv_pair_chat_rooms);
            rvPairChatRooms.setLayoutManager(new LinearLayoutManager(context));
            BaseQuickAdapter<TopicChatConversation, BaseViewHolder> chatConversationAdapter
                    = new ChatConversationAdapter(data);
            rvPairChatRooms.setAdapter(chatConversationAdapter);
            chatConversationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        listener.onItemClick(data.get(position), position);
                    }

                }
            });
        }
    }

    /**
     * 热聊房间适配器
     */
    class ChatConversationAdapter extends BaseQuickAdapter<TopicChatConversation, BaseViewHolder> {

        public ChatConversationAdapter(List<TopicChatConversation> data) {
            super(LayoutRes.item_topic_chat_conversation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicChatConversation item, int position) {
            if (item == null) {
                return;
            }
            helper.setText(IdRes.tv_name, trimName(item.name));
            helper.setText(IdRes.tv_online_count, item.onlineCount + "人在线");
            LinearLayout llHeads = helper.getView(IdRes.ll_heads);
            llHeads.removeAllViews();
            if (item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0) {
                for (int i = 0; i < item.userHeadImgUrls.size(); i++) {
                    // Caps avatars at five; the flag marks the last one drawn, which is the last
                    // URL or the fifth, so seven URLs draw indices 0 to 4 and only index 4 is
                    // flagged.
                    if (i < 5) {
                        llHeads.addView(createAvatar(helper.itemView.getContext(), item.userHeadImgUrls.get(i),
                                i == item.userHeadImgUrls.size() - 1 || i == 4));
                    }
                }
            }

        }

        /**
         * Null or empty names become an empty string; names over ten characters keep their first
         * ten plus "...", so a twelve-character name shows ten characters and the ellipsis.
         */
        private String trimName(String name){
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            if (name.length() > 10) {
                return name.substring(0, 10) + "...";
            }
            return name;
        }

        /**
         * Builds a 16dp avatar with 8dp corner radius and a 1dp white border; a negative 5dp right
         * margin makes each overlap the next, and the last gets zero so the row ends flush.
         */
        private STCircleImageView createAvatar(Context context, String url, boolean isLast) {
            STCircleImageView avatar = new STCircleImageView(context);
            avatar.setBorderColorRes(ColorRes.white);
            avatar.setCornerRadius(ScreenUtils.dpToPx(context, 8));
            avatar.setBorderWidth(ScreenUtils.dpToPx(context, 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 16), ScreenUtils.dpToPx(context, 16));
            params.rightMargin = ScreenUtils.dpToPx(context, isLast ? 0 : -5);
            avatar.setLayoutParams(params);
            ImageLoader.load(context, url, avatar);
            return avatar;
        }
    }

    public void setListener(ChatRoomClickListener<TopicChatConversation> listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped conversation and its row index within the banner page.
     */
    public interface ChatRoomClickListener<T> {
        void onItemClick(T t, int position);
    }
}
