package a6;

import android.util.Log;

import com.valnetra.sports.common.im.BaseImClient;
import com.valnetra.sports.common.im.RoomIdProvider;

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

        @Override
        public RoomIdProvider buildGetPushRoomId() {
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
