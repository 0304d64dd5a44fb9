/*
 * Shows a topic chat room as a fragment over the activity's content view, driven by LiveEventBus
 * keys: a start event builds a new fragment, and hide, show and exit events hide, reveal or remove
 * the tagged fragment. The static helpers post those events, so other code need not hold the
 * manager. A chat room opened while the activity is not resumed is held back and added on the next
 * ON_RESUME.
 */
package com.valnetra.sports.common.manager;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.view.ui.fragemnt.TopicChatRoomFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class TopicChatRoomManager {

    private final AppCompatActivity activity;
    private final FragmentManager fragmentManager;

    private TopicChatRoomFragment chatRoomFragment;

    // Set while a chat room is waiting for the activity to be resumed before it is added
    private boolean pendingShow = false;

    /**
     * Most recent lifecycle event of the activity; ON_RESUME here means the activity is resumed
     * now, since the next event after it is ON_PAUSE.
     */
    private Lifecycle.Event lastLifecycleEvent;

    public TopicChatRoomManager(AppCompatActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        // Every subscription is tied to the activity's lifecycle, so events stop arriving once it
        // is destroyed.
        LiveEventBus.get("key_start_topic_chat", TopicChatConversation.class)
                .observe(activity, this::openChatRoom);
        LiveEventBus.get("key_hide_topic_chat")
                .observe(activity, this::onHideEvent);

        LiveEventBus.get("key_show_topic_chat")
                .observe(activity, this::onShowEvent);

        LiveEventBus.get("key_exit_topic_chat")
                .observe(activity, this::onExitEvent);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                lastLifecycleEvent = event;
                // Adds the chat room that openChatRoom deferred; removing the tagged fragment
                // first keeps a single fragment with that tag.
                if (event == Lifecycle.Event.ON_RESUME && pendingShow) {
                    removeChatRoom();
                    fragmentManager.beginTransaction()
                            .add(android.R.id.content, chatRoomFragment, "tag_chat_room")
                            .commit();
                    pendingShow = false;
                }

            }
        });

    }

    /**
     * Each call builds a fresh fragment with the conversation under the "params" argument,
     * replacing any earlier one held in chatRoomFragment.
     */
    private void openChatRoom(TopicChatConversation conversation) {
        chatRoomFragment = new TopicChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", conversation);
        chatRoomFragment.setArguments(bundle);
        pendingShow = true;
        // Fragment commits are made only while resumed, since commit() after the state is saved
        // throws; otherwise pendingShow leaves the add to the lifecycle observer.
        if (lastLifecycleEvent == Lifecycle.Event.ON_RESUME) {
            removeChatRoom();
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, chatRoomFragment, "tag_chat_room")
                    .commit();
            pendingShow = false;
        }
    }

    /**
     * Dismisses the floating topic window before asking the manager to open the room.
     */
    public static void startChat(TopicChatConversation conversation) {
        TopicFloatManager.TopicFloatEvents.postDismiss();
        LiveEventBus.get("key_start_topic_chat", TopicChatConversation.class).post(conversation);
    }

    /**
     * Removes the fragment tagged "tag_chat_room" if present; when there is none, nothing is
     * committed.
     */
    public void removeChatRoom() {
        Fragment fragment = fragmentManager.findFragmentByTag("tag_chat_room");
        Log.w("--x--", "onDestroy: " + (fragment != null));
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    /**
     * Hiding keeps the fragment and its state in the fragment manager, so showChatRoom can bring
     * it back.
     */
    public void hideChatRoom() {
        Fragment fragment = fragmentManager.findFragmentByTag("tag_chat_room");
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commit();
        }
    }

    public void showChatRoom() {
        Fragment fragment = fragmentManager.findFragmentByTag("tag_chat_room");
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .show(fragment)
                    .commit();
        }
    }

    public static void exitChat() {
        LiveEventBus.get("key_exit_topic_chat").post(true);
    }

    public static void hideChat() {
        LiveEventBus.get("key_hide_topic_chat").post(true);
    }

    /**
     * The event payload is ignored; only its arrival matters.
     */
    private void onHideEvent(Object object) {
        hideChatRoom();
    }

    private void onShowEvent(Object object) {
        showChatRoom();
    }

    private void onExitEvent(Object object) {
        removeChatRoom();
    }

}
