/*
 * Shows one chat room: it reads a TopicChatConversation from the arguments, puts its name and
 * online count in the title bar, and adds a TopicChatRoomChildFragment for it under the tag
 * "tag_chat_room_child". A right-side drawer holds TopicMoreRoomFragment, and picking a different
 * room there replaces the title text and the child fragment. A LiveDataWrap registered with
 * TopicChatConversationManager updates the count whenever a room with the current id comes
 * through. The conversation field and the title views are shared state: findViews sets nameView
 * and countView, and updateTitleInfo needs them before it can run.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chat.TopicChatConversationManager;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.TopicChatRoomManager;
import com.valnetra.sports.common.manager.TopicFloatManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversationWrap;
import com.jeremyliao.liveeventbus.LiveEventBus;

import bundle.BundleUtils;

import java.util.List;

import skin.SkinManager;

/**
 * 聊天室
 */
public class TopicChatRoomFragment extends BaseFragment {

    /**
     * The room on screen. After prepareData it is not null, and switchConversation or a restored
     * child's arguments can replace it.
     */
    private TopicChatConversation conversation;

    private FragmentManager childFragmentManager;

    private TextView nameView;

    private TextView countView;

    @Override
    protected int getLayoutId() {
        return LayoutRes.app_topic_fragment_chat_room;
    }

    @Override
    public void prepareData() {
        // If the arguments carry no conversation, an empty instance is used so later reads of id,
        // name and onlineCount do not hit null.
        conversation = BundleUtils.getSerializable(getArguments(), TopicChatConversation.class);
        if (conversation == null) {
            conversation = new TopicChatConversation();
        }
    }

    @Override
    protected void findViews() {
        // Kept so showChatRoomChild and removeChatRoomChild can work on the same child manager.
        childFragmentManager = getChildFragmentManager();

        final DrawerLayout drawerLayout = findViewById(IdRes.drawer_view);
        CommonTitleBar titleBar = findViewById(IdRes.chat_room_title);

        View titleLayout = titleBar.getLeftCustomView();
        nameView = titleLayout.findViewById(IdRes.name);
        countView = titleLayout.findViewById(IdRes.member_count);
        // Fills the title from the argument conversation before any live update arrives.
        updateTitleInfo();

        // Clicking the name runs onBackClicked, which posts the float-show event and hides the
        // chat.
        nameView.findViewById(IdRes.name).setOnClickListener(this::onBackClicked);

        titleBar.getRightImageButton().setOnClickListener(v -> {
            toggleDrawer(drawerLayout, v);
        });

        // Mode 1 is used in night mode and 0 otherwise, the same rule updateTitleBarStyle applies
        // on later skin changes.
        if (SkinManager.getInstance().isNightMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }

        // 更多直播间Fragment
        TopicMoreRoomFragment moreRoomFragment = (TopicMoreRoomFragment) childFragmentManager
                .findFragmentById(IdRes.more_room_fragment);
        // The room picker is only wired when the layout actually holds the more-room fragment.
        if (moreRoomFragment != null) {
            moreRoomFragment.setOnItemClickListener(newConversation -> {
                switchConversation(drawerLayout, newConversation);
            });
        }

        // Adds the chat child here unless one was restored under the tag. Later adds happen only in
        // switchConversation, after the tagged child is removed, so one child is kept under the tag.
        Fragment restoredChild = childFragmentManager.findFragmentByTag("tag_chat_room_child");
        if (restoredChild == null) {
            showChatRoomChild();
        } else if (restoredChild.getArguments() != null
                && restoredChild.getArguments().getSerializable("params") instanceof TopicChatConversation) {
            // After recreation the restored child's "params" is the room that was really on
            // screen, which may differ from the fragment arguments if the user had switched rooms.
            // The title is then redrawn from it.
            conversation = (TopicChatConversation) restoredChild.getArguments().getSerializable("params");
            updateTitleInfo();
        }

        // 皮肤改变回调
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, s -> {
            // The event's string is passed on, but updateTitleBarStyle only reads the night-mode
            // state from SkinManager.
            updateTitleBarStyle(titleBar, s);
        });
    }

    /**
     * 时时更新
     */
    @Override
    protected void initListeners() {
        // The manager fills this wrapper, and each emission holds every group of rooms.
        LiveDataWrap<List<TopicChatConversationWrap>> liveData = new LiveDataWrap<>();
        liveData.observe(this, new LiveDataObserver<List<TopicChatConversationWrap>>() {
            @Override
            public void onSuccess(List<TopicChatConversationWrap> data) {
                if (data == null) {
                    return;
                }
                for (TopicChatConversationWrap wrap : data) {
                    List<TopicChatConversation> chatRooms = wrap.chatRooms;
                    if (chatRooms == null) {
                        continue;
                    }
                    for (TopicChatConversation room : chatRooms) {
                        // Rooms are matched by id. For example, with current id "r1" and a room
                        // {id "r1", onlineCount 42}, the count reads "(42)". If the same id shows
                        // up in several groups, the last one wins.
                        if (TextUtils.equals(room.id, conversation.id)) {
                            countView.setText("(" + room.onlineCount + ")");
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
        TopicChatConversationManager.getInstance().observe(this, liveData);
    }

    /**
     * Stores the current conversation under "params", the key findViews reads back on restore, and
     * uses the tag so removal and restore can find the child. Calling it again without removing
     * first would add a second child under the same tag.
     */
    public void showChatRoomChild() {
        Fragment fragment = new TopicChatRoomChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", conversation);
        fragment.setArguments(bundle);
        childFragmentManager.
                beginTransaction()
                .add(IdRes.chat_room_fragment_container, fragment, "tag_chat_room_child")
                .commit();
    }

    /**
     * Does nothing when no child is under the tag.
     */
    public void removeChatRoomChild() {
        Fragment fragment = childFragmentManager.findFragmentByTag("tag_chat_room_child");
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    /**
     * Opens the end-side drawer if it is closed and closes it if it is open.
     */
    private static void toggleDrawer(DrawerLayout drawerLayout, View v) {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * The drawer closes even when the user picks the room already shown. A matching id returns
     * early, so the child is not rebuilt.
     */
    private void switchConversation(DrawerLayout drawerLayout, TopicChatConversation newConversation) {
        drawerLayout.closeDrawer(Gravity.END);

        if (TextUtils.equals(conversation.id, newConversation.id)) {
            return;
        }

        conversation = newConversation;
        updateTitleInfo();

        // The remove is committed before the add, so the old child leaves before the new one for
        // newConversation is attached.
        removeChatRoomChild();
        showChatRoomChild();
    }

    /**
     * The style string is not read. The mode follows SkinManager, and the background is set to
     * transparent every time.
     */
    private static void updateTitleBarStyle(CommonTitleBar titleBar, String style) {
        // 状态栏沉浸
        if (SkinManager.getInstance().isNightMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
        // 背景
        titleBar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Wraps the count in parentheses, so 15 shows as "(15)".
     */
    private void updateTitleInfo() {
        nameView.setText(conversation.name);
        countView.setText("(" + conversation.onlineCount + ")");
    }

    /**
     * Along with returning true, it posts the float-show event for the current room and hides the
     * chat through TopicChatRoomManager. The name click reuses it for those side effects.
     */
    @Override
    public boolean shouldRefreshOnResume() {
        TopicFloatManager.TopicFloatEvents.postShow(conversation);
        TopicChatRoomManager.hideChat();
        return true;
    }

    /**
     * Nothing is loaded here. Content comes from the child fragment and the observer set up in
     * initListeners.
     */
    @Override
    protected void loadData() {

    }

    private void onBackClicked(View v) {
        shouldRefreshOnResume();
    }
}
