package a6;

import android.util.Log;

import com.valnetra.sports.common.im.BaseImClient;
import com.valnetra.sports.common.im.RoomIdProvider;
import com.valnetra.sports.common.im.ry.RyImClient;

import imcore.ChatRoomCallback;
import imcore.ChatRoomStatusObserver;
import imcore.LoginCallback;
import imcore.SendMessageCallback;
import imcore.UserStatusObserver;

/**
 * Makes the IM client the chat service uses. The IM SDKs are not part of this build, so the
 * client is a local one: login succeeds at once, rooms can be joined and left, and nothing is
 * received from or sent to a server (sends are logged).
 */
public final class ImClientFactory {

    private static final ImClientFactory INSTANCE = new ImClientFactory();

    private ImClientFactory() {
    }

    public static ImClientFactory getInstance() {
        return INSTANCE;
    }

    public BaseImClient createClient() {
        return new LocalImClient();
    }

    /** IM client without a server. */
    static final class LocalImClient extends BaseImClient {
        private static final String TAG = "LocalImClient";
        private volatile boolean connected;
        private UserStatusObserver userStatusObserver;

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
            connected = true;
            if (callback != null) {
                callback.onSuccess(imToken == null ? "" : imToken, controlToken == null ? "" : controlToken);
            }
        }

        /** The same push rooms as the app's RongCloud client. */
        @Override
        public RoomIdProvider buildGetPushRoomId() {
            return RyImClient.getInstance().buildGetPushRoomId();
        }

        @Override
        public String getIMName() {
            return "local";
        }

        @Override
        public void logout() {
            connected = false;
        }

        @Override
        public void sendChatRoomTextMessage(String chatRoomName, String content, SendMessageCallback callback) {
            Log.i(TAG, "send to " + chatRoomName + ": " + content);
        }

        @Override
        public void observeUserOnlineStatus(UserStatusObserver callback) {
            userStatusObserver = callback;
        }

        @Override
        public void observeChatRoomOnlineStatus(String roomId, ChatRoomStatusObserver callback) {
            Log.d(TAG, "observe room " + roomId);
        }

        @Override
        public void joinChatRoom(String chatRoomId, ChatRoomCallback callback) {
            Log.d(TAG, "join " + chatRoomId);
        }

        @Override
        public void joinChatRoom(String chatRoomId, int historyMessageCount, ChatRoomCallback callback) {
            Log.d(TAG, "join " + chatRoomId + " (history " + historyMessageCount + ")");
        }

        @Override
        public void leaveChatRoom(String chatRoomId, ChatRoomCallback callback) {
            Log.d(TAG, "leave " + chatRoomId);
        }

        @Override
        public void unObserveUserOnlineStatus() {
            userStatusObserver = null;
        }

        @Override
        public void unObserveChatRoomOnlineStatus() {
            Log.d(TAG, "stop observing rooms");
        }
    }
}
