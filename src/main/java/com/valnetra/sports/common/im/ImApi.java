/*
 * Client for the IM-related server endpoints. Each public method builds an RxHttp request against
 * ApiClient.getBaseUrl() plus a path, passes it through getApi and parses the response body. It
 * then routes the outcome to the caller's callback through a pair of private static success and
 * failure helpers. Failures arrive as ErrorInfo through the ErrorConsumer cast and are reduced to
 * an error code and message. The content-check methods choose a member or visitor endpoint based
 * on the current user. The fetch methods return their Disposable so callers can cancel the
 * request.
 */
package com.valnetra.sports.common.im;

import callback.ApiCallback2;
import callback.DataCallback;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.im.entity.MsgCheckResult;
import com.valnetra.sports.common.manager.UserManager;

import rxhttp.RxHttp;

public class ImApi extends ApiClient {
    /**
     * Built on ROOM_API_PREFIX, unlike the other paths here, which use API_PREFIX.
     */
    private static final String roomIdListUrl = ApiConstants.ROOM_API_PREFIX + "-support/rong/getAllRoomId";
    private static final String rongTokenUrl = ApiConstants.API_PREFIX + "-usercenter/getRongCloud/token";
    private static final String registerJgUrl = ApiConstants.API_PREFIX + "-usercenter/registerJg";
    private static final String nimAccidUrl = ApiConstants.API_PREFIX + "-usercenter/getNim/accid";
    private static final String jpushRegistrationUrl = ApiConstants.API_PREFIX + "-score/jpush/registration";
    /**
     * Member filter endpoint; checkContent and checkMsgLength post JSON to it when a user with a
     * uid is present.
     */
    private static final String chatCommonFilterUrl = ApiConstants.API_PREFIX + "-news/app/chat/commonFilter";
    /**
     * Visitor filter endpoint, fetched with a plain GET that carries no content, length or room
     * id.
     */
    private static final String visitorChatCommonFilterUrl = ApiConstants.API_PREFIX + "-news/app/chat/visitor/commonFilter";
    private static final String chatInspectionUrl = ApiConstants.API_PREFIX + "-news/app/chat/inspection";
    //用户权限验证
    private static final String userAuthUrl = ApiConstants.API_PREFIX + "-support/im/message/userAuth";

    //聊天室消息
    private static final String sendMessageUrl = ApiConstants.API_PREFIX + "-support/im/message/sendMessage";
    //全局封禁
    private static final String globalBannedUrl = ApiConstants.API_PREFIX + "-support/im/message/globalBanned";
    //解除封禁
    private static final String globalUnBannedUrl = ApiConstants.API_PREFIX + "-support/im/message/globalUnBanned";
    //全局禁言
    private static final String globalMutedUrl = ApiConstants.API_PREFIX + "-support/im/message/globalMuted";
    //解除全局禁言
    private static final String globalUnMutedUrl = ApiConstants.API_PREFIX + "-support/im/message/globalUnMuted";
    //全局通知
    private static final String globalNotifyUrl = ApiConstants.API_PREFIX + "-support/im/message/globalNotify";
    //房间通知
    private static final String roomNotifyUrl = ApiConstants.API_PREFIX + "-support/im/message/roomNotify";
    //房间禁用
    private static final String roomBannedUrl = ApiConstants.API_PREFIX + "-support/im/message/roomBanned";
    //房间解封
    private static final String roomUnBannedUrl = ApiConstants.API_PREFIX + "-support/im/message/roomUnBanned";
    //房间状态
    private static final String roomUserStatusUrl = ApiConstants.API_PREFIX + "-usercenter/ry/chatRooms/%s/users/status";
    //房间禁言解除
    private static final String roomUnMutedUrl = ApiConstants.API_PREFIX + "-support/im/message/roomUnMuted";


    /**
     * Not bound to any lifecycle, and it returns no Disposable, so the caller cannot cancel the
     * request. The callback receives the response body as a String.
     */
    @Deprecated
    public void checkContent(String content, DataCallback<String> callback, String enumItem) {
        UserInfo userInfo = UserManager.getUserInfo();
        // A user object without a uid counts as a visitor, so both null cases fall through to the
        // GET branch.
        if (userInfo != null && userInfo.getUid() != null) {
            String userId = userInfo.getUid().toString();
            getApi(RxHttp.postJson(ApiClient.getBaseUrl() + chatCommonFilterUrl))
                    .add("content", content)
                    .add("userId", userId)
                    .add("enumItem", enumItem)
                    .asResponse(String.class)
                    .subscribe(content1 -> onContentSuccess(callback, content1),
                            (ErrorConsumer) throwable -> onContentFailed(callback, throwable));
        } else {
            // Visitor path: the content argument is not sent, so the result depends only on the
            // server's visitor response.
            getApi(RxHttp.get(ApiClient.getBaseUrl() + visitorChatCommonFilterUrl))
                    .asResponse(String.class)
                    .subscribe(content1 -> onVisitorContentSuccess(callback, content1),
                            (ErrorConsumer) throwable -> onVisitorContentFailed(callback, throwable));
        }

    }

    /**
     * Uses the same member/visitor split as checkContent, but the member request also sends length
     * and roomId, and the body is parsed into MsgCheckResult. RxLife.asOnMain binds the
     * subscription to callback.getLifecycleOwner(), delivers results on the main thread and ends
     * the subscription together with that owner.
     */
    public void checkMsgLength(String content, int length, String enumItem, String roomId, ApiCallback2<MsgCheckResult> callback) {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            String userId = userInfo.getUid() + "";
            getApi(RxHttp.postJson(ApiClient.getBaseUrl() + chatCommonFilterUrl))
                    .add("content", content)
                    .add("length", length)
                    .add("userId", userId)
                    .add("roomId", roomId)
                    .add("enumItem", enumItem)
                    .asResponse(MsgCheckResult.class)
                    .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                    .subscribe(result -> onCheckSuccess(callback, result),
                            (ErrorConsumer) throwable -> onCheckFailed(callback, throwable));
        } else {
            getApi(RxHttp.get(ApiClient.getBaseUrl() + visitorChatCommonFilterUrl))
                    .asResponse(MsgCheckResult.class)
                    .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                    .subscribe(result -> onVisitorCheckSuccess(callback, result),
                            (ErrorConsumer) throwable -> onVisitorCheckFailed(callback, throwable));
        }

    }

    /**
     * 房间状态: the ids of the users muted in the room
     */
    public io.reactivex.disposables.Disposable fetchRoomUserStatus(String roomId, ApiCallback2<java.util.List<String>> callback) {
        // roomId replaces the %s in the path, so "r1" yields ".../chatRooms/r1/users/status".
        // Results are observed on the Android main thread, so both onSuccess and onFailed run
        // there.
        return getApi(RxHttp.get(ApiClient.getBaseUrl() + String.format(roomUserStatusUrl, roomId)))
                .asResponseList(String.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    /**
     * 获取网易IM token
     */
    public io.reactivex.disposables.Disposable fetchNimAccid(String deviceId, int isLogin, DataCallback<String> callback) {
        // Form post with source fixed to "android"; isLogin is sent as given. No observeOn is
        // applied here, so the callback thread depends on getApi and the RxHttp setup.
        return getApi(RxHttp.postForm(ApiClient.getBaseUrl() + nimAccidUrl))
                .add("deviceId", deviceId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(accid -> onNimAccidSuccess(callback, accid),
                        (ErrorConsumer) throwable -> onNimAccidFailed(callback, throwable));
    }

    /**
     * 获取融云token
     */
    public io.reactivex.disposables.Disposable fetchRongToken(String userId, int isLogin, DataCallback<String> callback) {
        // Same shape as fetchNimAccid, but it sends userId instead of deviceId; the token string
        // goes to callback.onSuccess.
        return getApi(RxHttp.postForm(ApiClient.getBaseUrl() + rongTokenUrl))
                .add("userId", userId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(token -> onRongTokenSuccess(callback, token),
                        (ErrorConsumer) throwable -> onRongTokenFailed(callback, throwable));
    }

    /**
     * The helpers below only forward results. Success passes the parsed value to onSuccess, and
     * failure passes ErrorInfo's code and message to onFailed. The member and visitor variants
     * behave identically.
     */
    private static void onContentSuccess(DataCallback callback, String content) throws Exception {
        callback.onSuccess(content);
    }

    private static void onContentFailed(DataCallback callback, ErrorInfo throwable) throws Exception {
        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    private static void onVisitorContentSuccess(DataCallback callback, String content) throws Exception {
        callback.onSuccess(content);
    }

    private static void onVisitorContentFailed(DataCallback callback, ErrorInfo throwable) throws Exception {
        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    private static void onCheckSuccess(ApiCallback2 callback, MsgCheckResult result) throws Exception {
        callback.onSuccess(result);
    }

    private static void onCheckFailed(ApiCallback2 callback, ErrorInfo throwable) throws Exception {
        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    private static void onVisitorCheckSuccess(ApiCallback2 callback, MsgCheckResult result) throws Exception {
        callback.onSuccess(result);
    }

    private static void onVisitorCheckFailed(ApiCallback2 callback, ErrorInfo throwable) throws Exception {
        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    private static void onNimAccidSuccess(DataCallback callback, String accid) throws Exception {
        callback.onSuccess(accid);
    }

    private static void onNimAccidFailed(DataCallback callback, ErrorInfo throwable) throws Exception {
        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    private static void onRongTokenFailed(DataCallback callback, ErrorInfo throwable) throws Exception {
        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    private static void onRongTokenSuccess(DataCallback callback, String token) throws Exception {
        callback.onSuccess(token);
    }
}
