/*
 * Implements BaseImClient without any remote connection. A volatile flag stands for the
 * connection: login sets it, logout clears it, and a send succeeds only while it is set. One
 * user-status observer and one room-status observer are kept; each observe call replaces its
 * observer and each unobserve call clears it. Login and join notify the observers with
 * LOGIN_SUCCESS. Push room ids come from fixed strings.
 */
package com.valnetra.sports.common.im.ry;

import com.valnetra.sports.common.im.BaseImClient;
import com.valnetra.sports.common.im.RoomIdProvider;

import imcore.ChatRoomCallback;
import imcore.ChatRoomStatusObserver;
import imcore.LoginCallback;
import imcore.SendMessageCallback;
import imcore.UserStatusObserver;

/**
 * The RongCloud IM client of the app. The RongCloud SDK is not part of this build, so the client
 * works locally: login connects, joining, leaving and sending succeed at once, and messages go
 * nowhere outside the app.
 */
public class RyImClient extends BaseImClient {

    /**
     * Created eagerly when the class loads. getInstance always returns this one object, so all
     * callers share its flag and observers.
     */
    private static final RyImClient INSTANCE = new RyImClient();

    /**
     * volatile, so a login or logout on one thread is seen by isConnected and by sends on another
     * thread.
     */
    private volatile boolean connected;
    private UserStatusObserver userStatusObserver;
    private ChatRoomStatusObserver roomStatusObserver;

    public static RyImClient getInstance() {
        return INSTANCE;
    }

    @Override
    public int getType() {
        return RongYunIM;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void login(String controlToken, String imToken, LoginCallback callback) {
        // Login never fails here. The flag is set first, then the callback gets the tokens with
        // null replaced by "", then the user observer hears LOGIN_SUCCESS.
        connected = true;
        if (callback != null) {
            callback.onSuccess(controlToken == null ? "" : controlToken, imToken == null ? "" : imToken);
        }
        if (userStatusObserver != null) {
            userStatusObserver.onStatusChanged(LOGIN_SUCCESS);
        }
    }

    @Override
    public RoomIdProvider buildGetPushRoomId() {
        // Each call makes a new provider object, but every one returns the same fixed ids, for
        // example "global" for the global room.
        return new RoomIdProvider() {
            @Override
            public String getBasketballListRoomId() {
                return "basketball_list";
            }

            @Override
            public String getFootballListRoomId() {
                return "football_list";
            }

            @Override
            public String getBaseballListRoomId() {
                return "baseball_list";
            }

            @Override
            public String getTennisListRoomId() {
                return "tennis_list";
            }

            @Override
            public String getESportKOGListRoomId() {
                return "esport_kog_list";
            }

            @Override
            public String getESportLOLListRoomId() {
                return "esport_lol_list";
            }

            @Override
            public String getESportCSGOListRoomId() {
                return "esport_csgo_list";
            }

            @Override
            public String getESportDOTA2ListRoomId() {
                return "esport_dota2_list";
            }

            @Override
            public String getGlobalRoomId() {
                return "global";
            }

            @Override
            public String getLiveGlobalRoomId() {
                return "live_global";
            }

            @Override
            public String getActiveSwitchRoomId() {
                return "active_switch";
            }

            @Override
            public String getImGraySwitchRoomId() {
                return "im_gray_switch";
            }

            @Override
            public String getDomainUpdateRoomId() {
                return "domain_update";
            }

            @Override
            public String getMemberLevelRoomId() {
                return "member_level";
            }
        };
    }

    @Override
    public String getIMName() {
        return "rongcloud";
    }

    @Override
    public void logout() {
        // This only clears the flag. No observer is told, and later sends fail until login runs
        // again.
        connected = false;
    }

    @Override
    public void sendChatRoomTextMessage(String chatRoomName, String content, SendMessageCallback callback) {
        // With no callback there is nobody to tell, so the message is dropped whether or not the
        // client is connected.
        if (callback == null) {
            return;
        }
        if (connected) {
            callback.onSuccess();
        } else {
            // Error code -1 with the text "not connected" is the only failure this method reports.
            callback.onFailed(-1, "not connected");
        }
    }

    @Override
    public void observeUserOnlineStatus(UserStatusObserver callback) {
        userStatusObserver = callback;
    }

    @Override
    public void observeChatRoomOnlineStatus(String roomId, ChatRoomStatusObserver callback) {
        // roomId is ignored: one observer serves all rooms, and a later call for another room
        // replaces it.
        roomStatusObserver = callback;
    }

    @Override
    public void joinChatRoom(String chatRoomId, ChatRoomCallback callback) {
        // Delegates with a history count of 0, and the three-argument form ignores that count
        // anyway.
        joinChatRoom(chatRoomId, 0, callback);
    }

    @Override
    public void joinChatRoom(String chatRoomId, int historyMessageCount, ChatRoomCallback callback) {
        // Success is reported first, then the room observer hears LOGIN_SUCCESS for that room id.
        // Both happen even when the client is not logged in.
        if (callback != null) {
            callback.onSuccess();
        }
        if (roomStatusObserver != null) {
            roomStatusObserver.onStatusChanged(chatRoomId, LOGIN_SUCCESS);
        }
    }

    @Override
    public void leaveChatRoom(String chatRoomId, ChatRoomCallback callback) {
        // Leaving always reports success and tells no observer.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void unObserveUserOnlineStatus() {
        userStatusObserver = null;
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
        roomStatusObserver = null;
    }
}
