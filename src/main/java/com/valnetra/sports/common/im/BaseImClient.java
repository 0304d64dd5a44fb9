/*
 * Abstract base for the app's IM backends. A subclass supplies the connection, login, chat room
 * and online status operations. The base keeps the application context and a room id provider, and
 * it persists device ids and tokens in SpHelper under keys that end with getType(). init must run
 * before anything reads getPushRoomId, because that field stays null until init calls the
 * subclass's buildGetPushRoomId hook. enterTimeMap is static, so every client and
 * ImMessageConverter share it.
 */
package com.valnetra.sports.common.im;

import imcore.ChatRoomCallback;
import imcore.ChatRoomStatusObserver;
import imcore.LoginCallback;
import imcore.SendMessageCallback;
import imcore.UserStatusObserver;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import utils.FileLogger;
import storage.SpHelper;

public abstract class BaseImClient {

    public static int JPushIM = 1;
    public static int RongYunIM = 2;
    public static int NIM = 3;
    public static int MQTT = 4;

    public static int LOGIN_SUCCESS = 0;
    public static int LOGIN_FAIL = 1;

    /**
     * Maps a chat room target id to the time the room was entered. ImMessageConverter treats a
     * message sent in that room before this time as history. A missing or non-positive entry marks
     * nothing as history.
     */
    public static Map<String, Long> enterTimeMap = new HashMap<>();
    protected Context applicationContext;
    protected RoomIdProvider getPushRoomId = null;

    public abstract int getType();

    public abstract boolean isConnected();

    /**
     * An override that skips the super call leaves applicationContext and getPushRoomId null.
     */
    @CallSuper
    public void init(Context applicationContext) {
        this.applicationContext = applicationContext;
        getPushRoomId = buildGetPushRoomId();
    }

    public abstract void login(String controlToken, String imToken, LoginCallback callback);


    public abstract RoomIdProvider buildGetPushRoomId();

    public abstract String getIMName();

    public void setLoginCallback(LoginCallback callback) {}


    public abstract void logout();

    public abstract void sendChatRoomTextMessage(String chatRoomName, String content, SendMessageCallback callback);

    public abstract void observeUserOnlineStatus(UserStatusObserver callback);

    public abstract void observeChatRoomOnlineStatus(String roomId, ChatRoomStatusObserver callback);

    public abstract void joinChatRoom(String chatRoomId, ChatRoomCallback callback);

    public abstract void joinChatRoom(String chatRoomId, int historyMessageCount, ChatRoomCallback callback);

    public abstract void leaveChatRoom(String chatRoomId, ChatRoomCallback callback);

    public abstract void unObserveUserOnlineStatus();

    public abstract void unObserveChatRoomOnlineStatus();


    /**
     * With a current user, the key joins the uid and the type with no separator, so uid 42 and
     * type 2 give "u_id_422". Without a user, it writes the device-level keys that getDeviceId and
     * getDeviceToken read. Any failure is printed and ignored.
     */
    public void saveIMLoginInfo(String deviceId, String deviceToken) {
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo == null) {
                SpHelper.putString("device_id_" + getType(), deviceId);
                SpHelper.putString("device_token_" + getType(), deviceToken);
            } else {
                SpHelper.putString("u_id_" + userInfo.getUid() + getType(), deviceId);
                SpHelper.putString("u_token_" + userInfo.getUid() + getType(), deviceToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存消息推送的登录信息
     */
    public void savePushLoginInfo(String deviceId, String deviceToken) {
        try {
            SpHelper.putString("device_id_" + getType(), deviceId);
            SpHelper.putString("device_token_" + getType(), deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" only when the read throws; otherwise it returns whatever SpHelper holds for the
     * device-level key.
     */
    public String getDeviceToken() {
        try {
            return SpHelper.getString("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDeviceId() {
        try {
            return SpHelper.getString("device_id_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Removes the per-user token only when a user is present, then always removes the device-level
     * token. Stored ids are left in place.
     */
    public void clearToken() {
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                SpHelper.remove("u_token_" + userInfo.getUid() + getType());
            }
            SpHelper.remove("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected static void writeToPushFile(String msg) {
        FileLogger.write("", msg);
    }
}
