/*
 * Keeps a live-room IM connection going as a service. initTask registers event-bus observers,
 * builds the IM client and logs in, using the user's uid or, for a guest, the device id. Each
 * login fetches a token through ImApi and then logs the client in. On success the static chat
 * callback is registered, so each incoming message passes through ChatMsgFilter and isMessageValid
 * before it is posted again. Failures and retries go through a Handler as numbered messages: a
 * relogin after 30 seconds, or a retryTask run 3 seconds after an account change. The static
 * running flag covers the time from initTask to onDestroy.
 */
package com.valnetra.sports1.app.service;

import a6.ChatMsgCallback;
import a6.ChatMsgDispatcher;
import a6.ImClientFactory;
import a6.LifecycleApiCallback;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ChatFilterConfig;
import com.valnetra.sports.common.api.ChatFilterManager;
import com.valnetra.sports.common.api.ServerTime;
import com.valnetra.sports.common.im.BaseImClient;
import com.valnetra.sports.common.im.ImApi;
import com.valnetra.sports.common.im.ImRoomManager;
import com.valnetra.sports.common.im.RsaSignVerifier;
import com.valnetra.sports.common.im.ry.RyImClient;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.service.BaseService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import logging.Logger;
import async.AsyncRunner;
import qf.OnlineStatusObserver;
import callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomService extends BaseService {
    /**
     * Static so isRunning needs no instance. A failed token fetch schedules its 30-second relogin
     * only while this is true.
     */
    private static boolean running;
    protected ImApi tokenRequester = new ImApi();
    private BaseImClient imClient;
    private UserInfo userInfo;
    /**
     * Passed to imClient.login once a token arrives. Success registers the chat callback, so
     * messages start flowing. Failure sends the error code as arg1 of handler message 21, which
     * handleRyLoginFail receives.
     */
    private LifecycleApiCallback imLoginListener = new LifecycleApiCallback() {
        @Override
        public void onSuccess(String loginName, String password) {
            Logger.d("LiveRoomService", "IM login success");
            ChatMsgDispatcher.getInstance().register(chatMsgCallback);
            //保存登录信息
            imClient.saveIMLoginInfo(loginName, password);
            // Only for active type "1" does success report completion through message 1 and cancel
            // any pending retryTask. If the room manager's enabled flag is set, it also schedules
            // a chat-room rejoin and clears the flag.
            if ("1".equals(ImRoomManager.getInstance().getActiveType())) {
                //连接IM成功后上报
                postMessage(1, 0);
                //取消重登
                if (handler != null && retryTask != null) {
                    try {
                        // Drops a retryTask queued by onLogout or onUserLoginSuccess, so it cannot
                        // start another login after this one has succeeded.
                        handler.removeCallbacks(retryTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (ImRoomManager.getInstance().isEnabled()) {
                    // isEnabled was just checked as true, so the rejoin is always scheduled here.
                    rejoinChatRoom(ImRoomManager.getInstance().isEnabled());
                    ImRoomManager.getInstance().setEnabled(false);
                }
            }

        }

        @Override
        public void onFailed(int errorCode) {
            Logger.d("LiveRoomService", "IM login fail code:" + errorCode);
            postMessage(21, errorCode);
        }
    };
    private Handler handler;
    private Runnable retryTask;
    private Observer<LogoutEvent> logoutObserver;
    private Observer<UserInfo> userLoginObserver;
    private Observer<UserInfo> rongYunReloginObserver;
    private Observer<Boolean> grayMessageObserver;
    /**
     * Static, so every register call on the dispatcher passes the same object. It only forwards to
     * dispatchChatMsg.
     */
    private static ChatMsgCallback chatMsgCallback = (body) -> LiveRoomService.dispatchChatMsg(body);

    public LiveRoomService() {
        // Codes: 1 broadcasts login success, 21 and 22 carry a failure code in arg1, and 41 runs a
        // full relogin. Any other code is ignored. Returning false lets the Handler's own
        // handleMessage run as well.
        handler = new Handler((msg) -> {
            switch (msg.what) {
                case 1:
                    LiveEventBus.get("KEY_IMLoginCompleteObserver").post(BaseImClient.LOGIN_SUCCESS);
                    break;
                case 21:
                    handleRyLoginFail(msg.arg1);
                    break;
                case 41:
                    reloginIm();
                    break;
                case 22:
                    handleMqttLoginFail(msg.arg1);
                    break;
            }
            return false;
        });

        // Posted 3 seconds after a logout or a new user's login, and removed from the queue once a
        // login succeeds.
        retryTask = new Runnable() {
            @Override
            public void run() {
                try {
                    //重连前清理重登消息,防止叠加
                    handler.removeMessages(41);
                    reloginIm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        logoutObserver = (event) -> onLogout(event);
        userLoginObserver = (userInfo) -> onUserLoginSuccess(userInfo);
        rongYunReloginObserver = (userInfo) -> onRongYunRelogin(userInfo);
        // For active type "1", a connected RyImClient rejoins at once and clears the enabled flag.
        // Otherwise a relogin starts, and the login listener later rejoins if the flag is still
        // set. For other types it rejoins directly, but the delayed post inside rejoinChatRoom
        // checks the type again when it runs.
        grayMessageObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enable) {
                if ("1".equals(ImRoomManager.getInstance().getActiveType())) {
                    if (RyImClient.getInstance().isConnected()) {
                        rejoinChatRoom(enable);
                        ImRoomManager.getInstance().setEnabled(false);
                    } else {
                        reloginIm();
                    }
                } else {
                    rejoinChatRoom(enable);
                    ImRoomManager.getInstance().setEnabled(false);
                }
            }
        };
    }

    private void onUserLoginSuccess(UserInfo userInfo) {
        Logger.d("LiveRoomService", "userLoginSuccessBusObserver 登陆");
        // An event with the current user's uid is a repeat and is ignored. A null on either side
        // counts as a change of user.
        if (this.userInfo != null && userInfo != null && this.userInfo.getUid().equals(userInfo.getUid())) {
            Logger.d("LiveRoomService", "userLoginSuccessBusObserver 重复用户信息");
            return;
        }
        this.userInfo = userInfo;
        if (imClient != null) {
            // Logs out now and defers the new login by 3 seconds through retryTask, which reads
            // UserManager again.
            imClient.logout();
        }
        if (handler != null && retryTask != null) {
            handler.postDelayed(retryTask, 3000);
        }
    }

    private void onRongYunRelogin(UserInfo userInfo) {
        // Acts only when the current client's type is RongYunIM. Errors from logout or relogin are
        // printed and swallowed.
        if (imClient != null && BaseImClient.RongYunIM == (imClient.getType())) {
            try {
                imClient.logout();
                reloginIm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private static void dispatchChatMsg(final ChatMsgBody chatMsgBody) {
        Logger.d("LiveRoomService", "chatMsgBody:" + chatMsgBody);
        // The same body serves as both the task parameter and the message field: the parameter is
        // verified, and the field is what gets posted.
        AsyncRunner.execute(new ChatMsgFilter(chatMsgBody, chatMsgBody));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind. The service is used only through start
        // requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void initTask() {
        // Set before logging in, so a failed token fetch during this first login already schedules
        // a retry.
        running = true;
        //注册观察者
        registerBusObservers();

        // Must be created before loginIm, because observeOnlineStatus and the token callbacks skip
        // their work while imClient is null.
        imClient = ImClientFactory.getInstance().createClient();

        userInfo = UserManager.getUserInfo();
        loginIm(userInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (handler != null) {
            // A null token removes every pending callback and message: retries, relogins and
            // delayed rejoins.
            handler.removeCallbacksAndMessages(null);
        }
        unregisterBusObservers();
        if (imClient != null) {
            imClient.unObserveUserOnlineStatus();
            imClient.unObserveChatRoomOnlineStatus();
        }
    }

    private void loginIm(UserInfo userInfo) {
        try {
            // Runs on every login attempt, so a new OnlineStatusObserver is registered each time.
            observeOnlineStatus();
            String deviceId = ResourceUtils.getDeviceId();
            // A user counts as logged in only with a non-null uid above zero. For example, uid 0
            // falls back to the device id with isLogin 0.
            boolean hasUser = userInfo != null && userInfo.getUid() != null && userInfo.getUid() > 0;
            if (hasUser) {
                //登录
                fetchRongYunToken(String.valueOf(userInfo.getUid()), 1);
            } else {
                //游客
                fetchRongYunToken(deviceId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeOnlineStatus() {
        if (null == imClient) {
            Logger.w("LiveRoomService", "mThirdImClient == null");
            return;
        }
        imClient.observeUserOnlineStatus(new OnlineStatusObserver(imClient, this));
    }

    private void reloginIm() {
        // The dispatcher is reset before the fresh user is read, so the old callback registration
        // is cleared until the next login succeeds.
        ChatMsgDispatcher.getInstance().reset();
        userInfo = UserManager.getUserInfo();
        loginIm(userInfo);
    }

    private void postMessage(int msgWhat, int exType) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = msgWhat;
            msg.arg1 = exType;
            handler.sendMessage(msg);
        }
    }

    private void postMessageDelayed(int msgWhat, int exType, long delay) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = msgWhat;
            msg.arg1 = exType;
            handler.sendMessageDelayed(msg, delay);
        }
    }

    /**
     * Returns true with no check for a null body, a history message, type 2, or a missing or
     * invalid filter config. Otherwise it rejects expired messages and then verifies the RSA
     * signature against the config's public key.
     */
    static boolean isMessageValid(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null || chatMsgBody.isHistoryMsg()) {
            return true;
        }
        if (chatMsgBody.getMsgType() == 2) {
            return true;
        }
        ChatFilterConfig chatFilterConfig = ChatFilterManager.getInstance().getConfig();
        if (chatFilterConfig == null || !chatFilterConfig.isValid()) {
            return true;
        }
        String publicKey = chatFilterConfig.getPublicKey();
        long sendTime = NumberUtils.parseLong(chatMsgBody.getPushTime());
        // Example: pushTime 1000000 with expireTime 60000 stays valid while ServerTime.now() is at
        // most 1070000, because 10000 is a fixed grace in the same units. An unparsable pushTime
        // gives whatever NumberUtils.parseLong returns.
        boolean ttlValid = sendTime + chatFilterConfig.getExpireTime() + 10000 >= ServerTime.now();
        if (!ttlValid) {
            Logger.d("LiveRoomService", " 消息是否已失效");
            return false;
        }
        //验签
        Map<String, String> map = new HashMap();

        // Types 0, 1 and 10 sign content, userId and nickname. All other types sign content and
        // type. Empty fields are left out, so the set of keys must match what was signed or the
        // check fails.
        if (chatMsgBody.getMsgType() == 0 || chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10) {
            if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                map.put("content", chatMsgBody.getContent());
            }
            if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                map.put("userId", chatMsgBody.getUserId());
            }
            if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                map.put("nickname", chatMsgBody.getNickName());
            }
        } else {
            if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                map.put("content", chatMsgBody.getContent());
            }
            if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                map.put("type", String.valueOf(chatMsgBody.getMsgType()));
            }

        }
        // pushTime is always part of the signed content, so changing it breaks the signature as
        // well as the expiry check.
        map.put("pushTime", chatMsgBody.getPushTime());

        String content = RsaSignVerifier.buildSignContent(map);
        boolean verifySign = RsaSignVerifier.verifySign(content, chatMsgBody.getSign(), publicKey);
        // A type 1 message with a correct signature is still rejected unless its content is
        // exactly "进入直播间".
        if (verifySign && chatMsgBody.getMsgType() == 1) {//如果这条信息是进入直播间提示
            if ("进入直播间".equals(chatMsgBody.getContent()))
                return true;
            else
                return false;
        }
        return verifySign;
    }

    private void registerBusObservers() {
        // observeForever binds to no lifecycle, so each observer stays registered until
        // unregisterBusObservers removes it in onDestroy.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observeForever(userLoginObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class)
                .observeForever(rongYunReloginObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver",Boolean.class).observeForever(grayMessageObserver);
    }

    private void unregisterBusObservers() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .removeObserver(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .removeObserver(userLoginObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class)
                .removeObserver(rongYunReloginObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver",Boolean.class).removeObserver(grayMessageObserver);

        // Resetting here also drops the chat callback, so no message is filtered after the service
        // is destroyed.
        ChatMsgDispatcher.getInstance().reset();
    }

    /**
     * Logs the current client out first, so the login with the new token starts from a
     * disconnected state. isLogin is 1 for a uid and 0 for a device id.
     */
    private void fetchRongYunToken(String uid, int isLogin) {
        Logger.d("LiveRoomService", "getRongYunToken uid:" + uid + " isLogin:" + isLogin);
        if (imClient != null) {
            imClient.logout();
        }
        tokenRequester.fetchRongToken(uid, isLogin, new DataCallback<String>() {
            @Override
            public void onSuccess(String rongYunToken) {
                if (imClient != null) {
                    Logger.d("LiveRoomService","getRongYunToken onSuccess Login 融云 游客登陆");
                    imClient.login(null, rongYunToken, imLoginListener);
                }
            }

            @Override
            public void onFailed(int errCode, String s) {
                Logger.d("LiveRoomService", "getRongYunToken onFailed errCode:" + errCode);
                if (imClient != null) {
                    Logger.d("LiveRoomService", "getRongYunToken isConnected:" + imClient.isConnected());
                }
                if (running) {
                    // Schedules message 41, a full relogin, after 30 seconds, but only while the
                    // service is running.
                    postMessageDelayed(41, 0, 30000);
                }
            }
        });
    }

    private void handleMqttLoginFail(int exType) {
        Logger.d("LiveRoomService", "handleMqttLoginFail code:" + exType);
        // Codes 2 and 4 are only logged. Any other code schedules message 42 after 30 seconds.
        if (2 == exType || 4 == exType) {
            Logger.d("LiveRoomService", "handleMqttLoginFail 服务端返回的token错误, code" + exType);
        } else {
            postMessageDelayed(42, 0, 30000);
        }
    }

    private void handleRyLoginFail(int exType) {
        Logger.d("LiveRoomService", "handleRyLoginFail code:" + exType);
        // Codes 2 and 4 trigger an immediate relogin that fetches a new token. Any other code
        // schedules a 30-second relogin, and only when RyImClient is not connected.
        if (2 == exType || 4 == exType) {
            Logger.d("LiveRoomService", "handleRyLoginFail 服务端返回的token错误, code" + exType);
            reloginIm();
        } else {
            if (!RyImClient.getInstance().isConnected()) {
                //只有未连接上才重新请求token登录
                postMessageDelayed(41, 0, 30000);
            }
        }
    }

    private void onLogout(LogoutEvent e) {
        Logger.d("LiveRoomService", "LogoutEvent 退出");
        // After the logout, retryTask reads UserManager again, so the next login uses whatever
        // user it then reports, or the device id if there is none.
        userInfo = null;
        if (imClient != null) {
            imClient.logout();
        }
        ChatMsgDispatcher.getInstance().reset();
        if (handler != null && retryTask != null) {
            handler.postDelayed(retryTask, 3000);
        }
    }

    /**
     * Codes 6, 0, -1, 2, 3 and 1 are posted again on KEY_IMStatusChangeObserver. Codes 4 and 5 are
     * only logged, and any other code does nothing.
     */
    public void onRongYunStatusChanged(int status) {
        Logger.d("LiveRoomService", "handleRongYunStatus 融云网络变化：status：" + status);
        switch (status) {
            case 6: // 被服务器强制下线
                Logger.d("LiveRoomService", "User blocked by admin");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 4:
                Logger.d("LiveRoomService", "Token incorrect.");
                break;
            case 0: //连接成功
                Logger.d("LiveRoomService", "连接成功");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case -1: //网络不可用
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                Logger.d("LiveRoomService", "Network is unavailable.");
                break;
            case 2: //断开当前用户的链接
                Logger.d("LiveRoomService", "当前用户主动断开链接");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 5:
                Logger.d("LiveRoomService", "Server invalid.");
                break;
            case 3: //在其它设备登录此账号
                Logger.d("LiveRoomService", "Login on the other device, and be kicked offline.");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 1: //连接中
                Logger.d("LiveRoomService", "连接中");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            default:
        }
    }

    /**
     * Does nothing when isEnable is false. Otherwise it waits 1 second, then posts a rejoin
     * request only if the active type is "1" at that moment.
     */
    private void rejoinChatRoom(boolean isEnable) {
        if (isEnable) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //连接IM成功后上报
                    if ("1".equals(ImRoomManager.getInstance().getActiveType())) {
                        LiveEventBus.get("KEY_IMRejoinChatRoomObserver").post(true);
                    }
                }
            }, 1000);
        }
    }


    public static boolean isRunning() {
        return running;
    }
}
