/*
 * Ties one room id to the owner's lifecycle: connect asks the IM client to join, and the join
 * result sets the connected flag and reaches the connect callback through the activity's
 * runOnUiThread. The owner's destruction marks the manager destroyed before disconnecting, so a
 * join that completes afterwards is left at once and not reported. Sends turn the body into Gson
 * JSON text, and their results come back on the UI thread.
 */
package com.valnetra.sports.common.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.data.live.callback.SendMsgCallback;
import com.valnetra.sports.common.im.ry.RyImClient;

import connect.ConnectCallback;
import imcore.ChatRoomCallback;
import imcore.SendMessageCallback;

/**
 * One chat room of a screen over the IM client: joins it (connect), leaves it (disconnect, also
 * when the owner is destroyed) and sends messages; a sent message is also handed to the message
 * listener so it shows in the room.
 */
public class ChatRoomManager {

    /** Receives the room's messages. */
    public interface MessageListener {
        void onMessage(ChatMsgBody msgBody);
    }

    private final FragmentActivity activity;
    private final String roomId;
    private ConnectCallback connectCallback;
    private MessageListener messageListener;
    private boolean connected;
    /**
     * Set once when the owner is destroyed and never cleared, so this manager cannot be reused
     * after that.
     */
    private volatile boolean destroyed;

    public ChatRoomManager(FragmentActivity activity, LifecycleOwner owner, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                // Set before disconnect because a join still in flight cannot be left there
                // (connected is still false); its own success callback leaves it instead.
                destroyed = true;
                disconnect();
            }
        });
    }

    public void setConnectCallback(ConnectCallback callback) {
        this.connectCallback = callback;
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        RyImClient.getInstance().joinChatRoom(roomId, new ChatRoomCallback() {
            @Override
            public void onSuccess() {
                // The owner was destroyed while the join was pending: leave right away and report
                // nothing.
                if (destroyed) {
                    RyImClient.getInstance().leaveChatRoom(roomId, null);
                    return;
                }
                connected = true;
                if (connectCallback != null) {
                    activity.runOnUiThread(() -> connectCallback.onSuccess());
                }
            }

            @Override
            public void onFailed(int errorCode) {
                connected = false;
                if (connectCallback != null && !destroyed) {
                    activity.runOnUiThread(() -> connectCallback.onFailed(errorCode));
                }
            }
        });
    }

    public void disconnect() {
        // Before a join succeeds this does nothing; the destroyed check in connect covers that
        // case.
        if (connected) {
            connected = false;
            RyImClient.getInstance().leaveChatRoom(roomId, null);
        }
    }

    /**
     * Calls onSending at once on the caller's thread, then sends the body as JSON text; success
     * reaches the callback and then the message listener, failure only the callback, both on the
     * UI thread.
     */
    public void sendMessage(ChatMsgBody body, SendMsgCallback callback) {
        if (callback != null) {
            callback.onSending(body);
        }
        RyImClient.getInstance().sendChatRoomTextMessage(roomId, new Gson().toJson(body), new SendMessageCallback() {
            @Override
            public void onSuccess() {
                activity.runOnUiThread(() -> {
                    if (callback != null) {
                        callback.onSuccess(body);
                    }
                    if (messageListener != null) {
                        messageListener.onMessage(body);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    activity.runOnUiThread(() -> callback.onFailed(body, code, msg));
                }
            }
        });
    }
}
