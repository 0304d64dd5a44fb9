/*
 * Runs a draggable floating window for a topic chat over one activity, next to the chat room
 * handled by TopicChatRoomManager. A show event stores the conversation, hides the chat room and
 * builds the window from a layout; its views are bound in bindFloatView and start docked right.
 * Dragging, through TopicFloatDragListener, swaps the window for a separate round icon added to
 * the content view, and the drag end docks it left or right again. Clicks on the window close it
 * and either reveal or remove the chat room, and skin changes reload the backgrounds.
 */
package com.valnetra.sports.common.manager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.jeremyliao.liveeventbus.LiveEventBus;

import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;

import util.ImageLoader;
import screen.ScreenUtils;

import skin.ResourceHelper;
import floatwindow.FloatHelper;
import floatpattern.ShowPattern;
import floatpattern.SidePattern;

public class TopicFloatManager implements LifecycleObserver {

    private final AppCompatActivity activity;
    private final TopicChatRoomManager chatRoomManager;

    private TopicChatConversation conversation;
    /**
     * Package visible so the drag listener can move it; it is iconSize square.
     */
    ImageView collapsedIcon;
    final int iconSize = (int) ResourceUtils.getDimensionFloat(Dimens.dp_72);
    /**
     * Remembers the side so refreshBackground can pick the matching background after a skin
     * change.
     */
    private boolean dockedRight = true;
    private ImageView closeButton;
    private View floatRoot;
    private ImageView avatarView;

    /**
     * Creating the chat room manager here subscribes it to the chat events on the same activity;
     * the collapsed icon is added to the content view at once but stays invisible.
     */
    public TopicFloatManager(AppCompatActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
        chatRoomManager = new TopicChatRoomManager(activity);

        createCollapsedIcon();

        LiveEventBus.get("topic_float_show_event", TopicChatConversation.class)
                .observe(activity, conversation -> showFloat(activity, conversation));
        LiveEventBus.get("topic_float_hide_event")
                .observe(activity, TopicFloatManager::onHideEvent);
        LiveEventBus.get("topic_float_dismiss_event")
                .observe(activity, TopicFloatManager::onDismissEvent);

        LiveEventBus.get("KEY_SKIN_CHANGE", String.class)
                .observe(activity, this::onSkinChanged);
    }

    /**
     * Docking left uses a 12dp avatar margin and 22dp close padding, the mirror of dockRight, then
     * shows the window and hides the icon; both methods need bindFloatView to have run.
     */
    final void dockLeft() {
        dockedRight = false;
        int margin = ResourceUtils.getDimensionPixelSize(Dimens.dp_12);
        ((ViewGroup.MarginLayoutParams) avatarView.getLayoutParams()).leftMargin = margin;
        closeButton.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(Dimens.dp_22), 0);
        floatRoot.setVisibility(View.VISIBLE);
        collapsedIcon.setVisibility(View.INVISIBLE);
        floatRoot.setBackground(ResourceHelper.getDrawable(activity, Drawables.bg_topic_float_left));
        avatarView.requestLayout();
    }

    final void dockRight() {
        dockedRight = true;
        int margin = ResourceUtils.getDimensionPixelSize(Dimens.dp_22);
        ((ViewGroup.MarginLayoutParams) avatarView.getLayoutParams()).leftMargin = margin;
        closeButton.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(Dimens.dp_12), 0);
        collapsedIcon.setVisibility(View.INVISIBLE);
        floatRoot.setVisibility(View.VISIBLE);
        floatRoot.setBackground(ResourceHelper.getDrawable(activity, Drawables.bg_topic_float_right));
        avatarView.requestLayout();
    }

    /**
     * The icon lives in the activity's content view, not in the float window, and only
     * collapseToIcon makes it visible, during a drag.
     */
    private void createCollapsedIcon() {
        collapsedIcon = new ImageView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(iconSize, iconSize);
        collapsedIcon.setLayoutParams(layoutParams);
        ((ViewGroup) (activity.findViewById(android.R.id.content))).addView(collapsedIcon);
        int padding = (int) ResourceUtils.getDimensionFloat(Dimens.dp_20);
        collapsedIcon.setPadding(padding, padding, padding, padding);
        collapsedIcon.setBackground(ResourceHelper.getDrawable(activity, Drawables.bg_topic_float_icon));
        collapsedIcon.setImageDrawable(ResourceHelper.getDrawable(activity, Drawables.ic_topic_float));
        collapsedIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs when the float layout is inflated; showFloat stores the conversation first, so its
     * cover and name are ready. The cover loads into both the avatar and the collapsed icon.
     */
    private void bindFloatView(View view) {
        floatRoot = view;
        closeButton = view.findViewById(Ids.iv_close);
        TextView textView = view.findViewById(Ids.tv_name);
        avatarView = view.findViewById(Ids.iv_cover);
        ImageLoader.load(activity, conversation.cover, avatarView);
        ImageLoader.load(activity, conversation.cover, collapsedIcon);
        textView.setText(conversation.name);
        closeButton.setOnClickListener(this::onCloseClick);
        textView.setOnClickListener(this::onContentClick);
        avatarView.setOnClickListener(this::onAvatarClick);
        // Starting docked right matches the END gravity used in showFloat.
        dockRight();
    }

    /**
     * Close drops the chat room, while the other two clicks reveal the room that showFloat hid.
     */
    private void onCloseClick(View view) {
        FloatHelper.close("topic_float");
        chatRoomManager.removeChatRoom();
    }

    private void onContentClick(View view) {
        chatRoomManager.showChatRoom();
        FloatHelper.close("topic_float");
    }

    private void onAvatarClick(View view) {
        chatRoomManager.showChatRoom();
        FloatHelper.close("topic_float");
    }

    private void showFloat(AppCompatActivity activity, TopicChatConversation conversation) {
        this.conversation = conversation;
        chatRoomManager.hideChatRoom();
        // When the window already shows, only the stored conversation changes, and the bound name
        // and cover stay as they are. The bounds keep the window between 35dp from the top and
        // 50dp above the screen bottom.
        if (!FloatHelper.isShowing("topic_float")) {
            FloatHelper
                    .with(activity)
                    .setLayout(Layouts.layout_topic_float, this::bindFloatView)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setDragEnabled(true)
                    .setTag("topic_float")
                    .setGravity(Gravity.CENTER | Gravity.END)
                    .setBounds(0, ResourceUtils.getDimensionPixelSize(Dimens.dp_35), ScreenUtils.getScreenWidth(activity),
                            ScreenUtils.getScreenHeight(activity) - ResourceUtils.getDimensionPixelSize(Dimens.dp_50))
                    .setDragListener(new TopicFloatDragListener(this))
                    .show();
        }
    }

    private void refreshBackground() {
        collapsedIcon.setBackground(ResourceHelper.getDrawable(activity, Drawables.bg_topic_float_icon));
        // The float view only exists once it has been shown
        if (floatRoot == null) {
            return;
        }
        if (dockedRight) {
            floatRoot.setBackground(ResourceHelper.getDrawable(activity, Drawables.bg_topic_float_right));
        } else {
            floatRoot.setBackground(ResourceHelper.getDrawable(activity, Drawables.bg_topic_float_left));
        }
    }


    /**
     * Acts only while the expanded window is visible, so repeated onDrag calls change nothing
     * after the first.
     */
    final void collapseToIcon() {
        if (floatRoot.getVisibility() == View.VISIBLE) {
            floatRoot.setVisibility(View.INVISIBLE);
            collapsedIcon.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Needs a conversation from an earlier show event; otherwise there is nothing to reveal.
     */
    public void showFloatIfAllowed() {
        if (conversation == null) {
            return;
        }
        if (FloatHelper.isShowing("topic_float")) {
            return;
        }
        FloatHelper.show("topic_float");
    }

    public void hideFloat() {
        FloatHelper.hide("topic_float");
    }

    /**
     * Runs when the activity is destroyed, through the LifecycleObserver registered in the
     * constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        FloatHelper.destroy();
    }

    private static void onHideEvent(Object object) {
        FloatHelper.hide("topic_float");
    }

    private static void onDismissEvent(Object object) {
        FloatHelper.setDismissed("topic_float", true);
    }

    private void onSkinChanged(String object) {
        refreshBackground();
    }

    /**
     * Static posters for events this manager observes; startChat uses postDismiss before opening a
     * room.
     */
    public static class TopicFloatEvents {

        public static void postShow(TopicChatConversation conversation) {
            LiveEventBus
                    .get("topic_float_show_event")
                    .post(conversation);
        }

        public static void postDismiss() {
            LiveEventBus
                    .get("topic_float_dismiss_event")
                    .post(true);
        }

    }

}
