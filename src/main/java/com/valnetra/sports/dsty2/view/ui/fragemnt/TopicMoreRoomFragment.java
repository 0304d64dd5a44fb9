/*
 * Lists the chat rooms in the drawer of the chat room screen. loadData registers a LiveDataWrap
 * with TopicChatConversationManager, and each successful emission of grouped rooms is flattened by
 * toConversationItems and replaces the adapter's data. Clicks on items whose type is not 1 are
 * passed to the ItemClickListener the host sets. The wrapper is created in findViews, observed in
 * initListeners and registered in loadData, so those three must run in that order.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.TopicChatConversationManager;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversationWrap;
import com.valnetra.sports.dsty2.view.ui.adapter.TopicMoreRoomAdapter;

import java.util.List;

/**
 * 更多直播间
 */
public class TopicMoreRoomFragment extends BaseRefreshFragment {

    /**
     * Shared between the observer in initListeners and the registration in loadData, so it must
     * exist before either runs.
     */
    private LiveDataWrap<List<TopicChatConversationWrap>> liveData;

    private TopicMoreRoomAdapter adapter;

    /**
     * Null until the host sets it. Clicks made before then are dropped.
     */
    private ItemClickListener itemClickListener;

    @Override
    protected int getLayoutId() {
        return LayoutRes.app_topic_fragment_more_room;
    }

    @Override
    protected void findViews() {
        RecyclerView contentView = findViewById(IdRes.content);
        adapter = new TopicMoreRoomAdapter();
        contentView.setAdapter(adapter);

        liveData = new LiveDataWrap<>();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        liveData.observe(this, new LiveDataObserver<List<TopicChatConversationWrap>>() {
            @Override
            public void onSuccess(List<TopicChatConversationWrap> data) {
                // A null or empty result is shown through showError with the no-more-data text.
                if (data == null || data.isEmpty()) {
                    showError(getString(StringRes.no_more_data));
                    return;
                }

                // Each emission replaces the whole list rather than appending to it.
                adapter.setNewData(TopicChatConversationManager.getInstance().toConversationItems(data));
            }

            @Override
            public void onError(int code, String message) {
                // Errors go through showEmpty with the server message, the opposite of the
                // empty-result case above.
                showEmpty(message);
            }
        });
    }

    @Override
    protected void loadData() {
        TopicChatConversationManager.getInstance().observe(this, liveData);
    }

    /**
     * Reads from the field adapter, not from the raw adapter parameter. A position with no item
     * gives null and is ignored.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicChatConversation item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }

        // 类型1的条目不可点击
        if (item.getItemType() != 1) {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(item);
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Lets the host react when a selectable room is chosen.
     */
    public interface ItemClickListener {
        void onItemClicked(TopicChatConversation item);
    }
}
