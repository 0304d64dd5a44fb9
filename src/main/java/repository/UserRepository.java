/*
 * Wraps the user-centre endpoints as one method per request. Each builds a parameter map with
 * params or fields, picks GET or POST, and hands it to one (a single object), list (a list) or
 * body (the raw reply text); bindDevice and uploadFile call run directly. run subscribes and
 * passes success, or the error's code and message, to the caller through the small Ok and Fail
 * adapters. It also records the subscription both in this instance's set and in a static set
 * shared by every instance. When a stream ends or is disposed its entry leaves both sets, so
 * cancelAll stops only this instance's requests and resetSession stops all of them.
 */
package repository;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.baselib.data.ConfigData;
import com.valnetra.sports.baselib.data.UserAnchor;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.UserWealth;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.LoginParams;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.user.data.Amount;
import com.valnetra.sports.user.data.CatalogListBean;
import com.valnetra.sports.user.data.FileDataBean;
import com.valnetra.sports.user.data.InviteBean;
import com.valnetra.sports.user.data.LiveDetailEntityV2;
import com.valnetra.sports.user.data.OrderCloseEntity;
import com.valnetra.sports.user.data.OrderEntity;
import com.valnetra.sports.user.data.RemittanceRecord;
import com.valnetra.sports.user.data.SendReportBean;
import com.valnetra.sports.user.data.ThirdLoginData;
import com.valnetra.sports.user.data.UserMessagerBean;
import com.valnetra.sports.user.data.UserNameAlterData;
import com.valnetra.sports.user.data.UserTk;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import callback.ApiCallback;
import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * The user centre's server requests: login and registration, SMS codes, passwords, profile, wallet
 * and orders, messages, configs and uploads. Every request runs on the common API client (base URL
 * and headers from {@link ApiClient}) and answers on the main thread through the given callback.
 * Requests are tracked per instance ({@link #cancelAll()}) and for the whole session
 * ({@link #resetSession()}).
 */
public class UserRepository extends ApiClient {

    private static final String TAG = "UserRepository";

    /**
     * Every endpoint below is a path under this prefix. body joins it to getBaseUrl() itself,
     * while the other helpers hand the bare path to queryEntity or queryEntityList.
     */
    private static final String USER = ApiConstants.SERVICE_PREFIX + "-usercenter/app/user";
    static final String LOGIN_USERNAME = USER + "/login/username";
    static final String LOGIN_THIRD = USER + "/login/third";
    static final String LOGIN_THIRD_DATA = USER + "/login/third/data";
    static final String LOGOUT = USER + "/logout";
    static final String REGISTER = USER + "/register";
    static final String VERIFY_REGISTER_CODE = USER + "/register/code/verify";
    static final String SEND_CODE = USER + "/sms/code";
    static final String VERIFY_CODE = USER + "/sms/code/verify";
    static final String RESET_PASSWORD = USER + "/password/reset";
    static final String CHANGE_PASSWORD = USER + "/password/change";
    static final String SET_PASSWORD = USER + "/password/set";
    static final String TICKET = USER + "/ticket";
    static final String TOKEN_REFRESH = USER + "/token/refresh";
    static final String BIND_PHONE = USER + "/phone/bind";
    static final String BIND_THIRD_PHONE = USER + "/phone/bind/third";
    static final String BIND_DEVICE = USER + "/device/bind";
    static final String INFO = USER + "/info";
    static final String INFO_UPDATE = USER + "/info/update";
    static final String NICKNAME_ALTER = USER + "/nickname/alter/info";
    static final String PERSONAL_INFO = USER + "/personal/info";
    static final String ANCHOR = USER + "/anchor";
    static final String ANCHOR_NOTICE = USER + "/anchor/notice";
    static final String WEALTH = USER + "/wealth";
    static final String AMOUNT = USER + "/amount";
    static final String AVATARS = USER + "/avatar/list";
    static final String FROZEN = USER + "/frozen/check";
    static final String SWITCH_ACCOUNT = USER + "/switch/check";
    static final String CANCEL_ACCOUNT = USER + "/cancel";
    static final String INVITE = USER + "/invite/info";
    static final String REMITTANCE = USER + "/remittance/records";
    static final String LIVE_DETAIL = USER + "/live/detail";
    static final String GROUP_ADMINS = USER + "/group/admins";
    static final String CONFIG = USER + "/config";
    static final String BANNERS = USER + "/banner/list";
    static final String QUESTION_UNREAD = USER + "/question/unread";
    static final String QUESTION_UNREAD_CLEAR = USER + "/question/unread/clear";
    static final String MESSAGES = USER + "/message/list";
    static final String MESSAGE_PAGE = USER + "/message/page";
    static final String MESSAGE_READ = USER + "/message/read";
    static final String MESSAGE_DELETE = USER + "/message/delete";
    static final String SYSTEM_MESSAGES = USER + "/message/system";
    static final String ORDER = USER + "/order";
    static final String ORDER_CANCEL = USER + "/order/cancel";
    static final String ORDER_REFUND = USER + "/order/refund";
    static final String FEEDBACK_CATALOG = USER + "/feedback/catalog";
    static final String FEEDBACK_SEND = USER + "/feedback/send";

    /**
     * Static, so this one set spans every UserRepository. resetSession therefore reaches requests
     * started by any instance, whereas requests reaches only this instance's.
     */
    private static final CompositeDisposable SESSION = new CompositeDisposable();

    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * With LONG_OR_DOUBLE, integral numbers come back from the round trip in fields as Long and
     * all others as Double. Gson's default policy would turn a uid of 123 into 123.0 in the
     * request.
     */
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Ends every request still running from this session. */
    public static void resetSession() {
        // clear disposes and removes every entry but leaves the set open, so requests started
        // afterwards are still tracked; dispose would close it for good.
        SESSION.clear();
    }

    /** Ends every request this repository started. */
    public void cancelAll() {
        // Disposing a stream here also runs its doFinally, which removes it from SESSION as well,
        // so the session set keeps no stale entry.
        requests.clear();
    }

    // ---- plumbing ----

    private interface Ok<T> {
        void accept(T data);
    }

    /**
     * Ok and Fail are the shape run needs. ApiCallback, ResultCallback and the logging lambdas in
     * bindDevice all fit them through method references.
     */
    private interface Fail {
        void accept(int code, String msg);
    }

    /**
     * Takes alternating keys and values. A pair whose value is null is left out and a trailing key
     * with no value is ignored, so params("a", 1, "b", null, "c") gives {a=1}. Keys go through
     * String.valueOf, so a non-String key is sent as its text.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        return map;
    }

    /** A bean's fields as request parameters. */
    private Map<String, Object> fields(Object bean) {
        // The bean is written to JSON and read back as a map, so only the fields Gson serializes
        // become parameters, and null fields are left out. A null bean gives an empty HashMap, and
        // either way the result can take the putAll calls that follow.
        Map<String, Object> map = bean == null ? null
                : gson.fromJson(gson.toJson(bean), new TypeToken<Map<String, Object>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    private Disposable track(Disposable d) {
        // Added to both sets before the caller gets the Disposable, so either cancel path can end
        // it.
        requests.add(d);
        SESSION.add(d);
        return d;
    }

    private void untrack(Disposable d) {
        if (d != null) {
            // delete only removes an entry and does not dispose it, so untracking a finished
            // stream leaves it alone. A null argument, which happens when the stream ends before
            // run stores it, is ignored.
            requests.delete(d);
            SESSION.delete(d);
        }
    }

    private <T> Disposable run(Observable<T> observable, Ok<T> ok, Fail fail) {
        // Holds this subscription once it is known. doFinally swaps in a disposed marker and
        // untracks whatever was there before; if the stream ends during subscribe, that value is
        // still null, so nothing is untracked yet.
        AtomicReference<Disposable> self = new AtomicReference<>();
        // The ErrorConsumer cast lets failures arrive as an error code and a message.
        Disposable d = track(observable.doFinally(() -> untrack(self.getAndSet(Disposables.disposed())))
                .subscribe(ok::accept,
                (ErrorConsumer) e -> fail.accept(e.getErrorCode(), e.getErrorMsg())));
        // If doFinally already ran, self holds the marker and this fails, so d is removed here
        // instead. Otherwise self now holds d for doFinally to remove later. Either way d leaves
        // both sets exactly once.
        if (!self.compareAndSet(null, d)) {
            untrack(d);
        }
        return d;
    }

    /**
     * Two overloads exist because ApiCallback and ResultCallback are separate types. Both fetch
     * one object of the given class.
     */
    private <T> Disposable one(boolean get, String path, Map<String, Object> params, Class<T> type, ApiCallback<T> cb) {
        return run(queryEntity(get, params, path, type), cb::onSuccess, cb::onFailed);
    }

    private <T> Disposable one(boolean get, String path, Map<String, Object> params, Class<T> type, ResultCallback<T> cb) {
        return run(queryEntity(get, params, path, type), cb::onSuccess, cb::onFailed);
    }

    /** The whole reply (its envelope too) as text, for callers that read the envelope themselves. */
    private Disposable body(boolean get, String path, Map<String, Object> params, ApiCallback<String> cb) {
        // body skips queryEntity and joins the base URL itself. It sends params as a GET query or
        // as a POST JSON body, reads the reply with asString, and sets its own threads: io for the
        // call and the main thread for the answer.
        String url = getBaseUrl() + path;
        return run(getApi(get ? RxHttp.get(url) : RxHttp.postJson(url)).addAll(params).asString()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), cb::onSuccess, cb::onFailed);
    }

    /**
     * Same as one, but for replies whose payload is a list of the given element type.
     */
    private <T> Disposable list(boolean get, String path, Map<String, Object> params, Class<T> type, ApiCallback<List<T>> cb) {
        return run(queryEntityList(get, params, path, type), cb::onSuccess, cb::onFailed);
    }

    private <T> Disposable list(boolean get, String path, Map<String, Object> params, Class<T> type, ResultCallback<List<T>> cb) {
        return run(queryEntityList(get, params, path, type), cb::onSuccess, cb::onFailed);
    }

    // ---- login, registration, codes, passwords ----

    /** Logs in (or signs up) with the phone and the SMS code sent to it, and an optional invite code. */
    public Disposable loginWithParams(String phone, String code, String areaNo, LoginParams loginParams,
                                      boolean isMain, String inviteCode, ApiCallback<UserInfo> cb) {
        // The bean's fields go in first and the named values overwrite them. Because params drops
        // nulls, a null inviteCode keeps whatever the bean held under that key. The request goes
        // to the same code-verify path as verifyCode.
        Map<String, Object> p = fields(loginParams);
        p.putAll(params("phone", phone, "code", code, "areaNo", areaNo, "isMain", isMain,
                "inviteCode", inviteCode));
        return one(false, VERIFY_CODE, p, UserInfo.class, cb);
    }

    /** Logs in with a user name or phone (in the area) and its password. */
    public Disposable loginWithUsername(String username, String password, String areaNo, boolean isMain,
                                        ApiCallback<UserInfo> cb) {
        // A null areaNo is simply not sent, since params skips null values.
        return one(false, LOGIN_USERNAME, params("username", username, "password", password,
                "areaNo", areaNo, "isMain", isMain), UserInfo.class, cb);
    }

    /** Checks a third-party sign-in with the server. */
    public Disposable thirdPartyLogin(String openId, String accessToken, String thirdType, ApiCallback<ThirdLoginData> cb) {
        return one(false, LOGIN_THIRD, params("openId", openId, "accessToken", accessToken, "thirdType", thirdType),
                ThirdLoginData.class, cb);
    }

    /** Logs in with a checked third-party sign-in, optionally with phone, code and phone token. */
    public Disposable loginWithThirdData(String phone, String code, String phoneToken, ThirdLoginData data,
                                         ApiCallback<UserInfo> cb) {
        // Same merge as loginWithParams: ThirdLoginData's fields plus the named values, which win
        // on clashing keys and are omitted when null.
        Map<String, Object> p = fields(data);
        p.putAll(params("phone", phone, "code", code, "phoneToken", phoneToken));
        return one(false, LOGIN_THIRD_DATA, p, UserInfo.class, cb);
    }

    public Disposable bindThirdPhone(String phone, String code, String phoneToken, ThirdLoginData data,
                                     ResultCallback<UserInfo> cb) {
        Map<String, Object> p = fields(data);
        p.putAll(params("phone", phone, "code", code, "phoneToken", phoneToken));
        // Sends the same parameters as loginWithThirdData to the third-party bind path and answers
        // through a ResultCallback.
        return one(false, BIND_THIRD_PHONE, p, UserInfo.class, cb);
    }

    public Disposable logout(ApiCallback<UserInfo> cb) {
        // A POST with an empty parameter map.
        return one(false, LOGOUT, params(), UserInfo.class, cb);
    }

    /** Signs up the phone whose code was verified (its register ticket) with a password and nickname. */
    public Disposable register(String phone, String password, String registTk, String nickName, ApiCallback<UserInfo> cb) {
        return one(false, REGISTER, params("phone", phone, "password", password, "registTk", registTk, "nickName", nickName),
                UserInfo.class, cb);
    }

    public Disposable verifyRegisterCode(String phone, String code, String areaNo, ApiCallback<UserTk> cb) {
        return one(false, VERIFY_REGISTER_CODE, params("phone", phone, "code", code, "areaNo", areaNo), UserTk.class, cb);
    }

    /** Sends an SMS code; type "1" login/register, "2" forgotten password, "3" change phone/password. */
    public Disposable sendCode(String phone, String areaNo, String type, ApiCallback<String> cb) {
        return one(false, SEND_CODE, params("phone", phone, "areaNo", areaNo, "type", type), String.class, cb);
    }

    public Disposable sendSmsCode(String phone, String areaNo, String type, ApiCallback<String> cb) {
        // Same request as sendCode under another name.
        return sendCode(phone, areaNo, type, cb);
    }

    public Disposable sendSmsCode(String phone, String areaNo, String type, ResultCallback<String> cb) {
        // Builds the request itself instead of delegating to sendCode, because the callback type
        // differs.
        return one(false, SEND_CODE, params("phone", phone, "areaNo", areaNo, "type", type), String.class, cb);
    }

    public Disposable verifyCode(String phone, String code, String areaNo, ApiCallback<UserInfo> cb) {
        return one(false, VERIFY_CODE, params("phone", phone, "code", code, "areaNo", areaNo), UserInfo.class, cb);
    }

    public Disposable resetPassword(String oldPhone, String phone, String code, String tk, ApiCallback<UserInfo> cb) {
        return one(false, RESET_PASSWORD, params("oldPhone", oldPhone, "phone", phone, "code", code, "tk", tk),
                UserInfo.class, cb);
    }

    public Disposable changePassword(String phone, String password, String tk, String authCode, ApiCallback<String> cb) {
        return one(false, CHANGE_PASSWORD, params("phone", phone, "password", password, "tk", tk, "authCode", authCode),
                String.class, cb);
    }

    public Disposable setPassword(String phone, String password, String tk, ApiCallback<String> cb) {
        return one(false, SET_PASSWORD, params("phone", phone, "password", password, "tk", tk), String.class, cb);
    }

    /** Asks for a ticket (the user's tk) that password changes carry. */
    public Disposable requestTicket(ApiCallback<UserInfo> cb) {
        return one(true, TICKET, params(), UserInfo.class, cb);
    }

    /** Fetches a fresh token for the signed-in user. */
    public Disposable wrapCallback(ApiCallback<String> cb) {
        // The uid is read from UserManager when this is called, not when the answer arrives.
        return one(false, TOKEN_REFRESH, params("uid", UserManager.getUid()), String.class, cb);
    }

    public Disposable bindPhone(String phone, String code, String areaCode, ApiCallback<String> cb) {
        return one(false, BIND_PHONE, params("phone", phone, "code", code, "areaCode", areaCode), String.class, cb);
    }

    /** Registers this device for the user; the answer is only logged. */
    public Disposable bindDevice(String deviceId, String deviceType, String spDeviceId) {
        // There is no caller callback, so the outcome only reaches the log. The request is still
        // tracked like any other, so cancelAll and resetSession end it too.
        return run(queryEntity(false, params("deviceId", deviceId, "deviceType", deviceType, "spDeviceId", spDeviceId),
                BIND_DEVICE, String.class),
                data -> Log.d(TAG, "bindDevice ok"),
                (code, msg) -> Log.w(TAG, "bindDevice failed " + code + " " + msg));
    }

    // ---- profile ----

    public Disposable getUserInfo(ApiCallback<UserInfo> cb) {
        // Uses the uid that UserManager holds at call time.
        return getUserInfo(UserManager.getUid(), cb);
    }

    public Disposable getUserInfo(long uid, ApiCallback<UserInfo> cb) {
        return one(true, INFO, params("uid", uid), UserInfo.class, cb);
    }

    public Disposable fetchUserInfo(ApiCallback<UserInfo> cb) {
        // Same request as getUserInfo() under another name.
        return getUserInfo(cb);
    }

    public Disposable updateUserInfo(Map<String, String> info, ApiCallback<String> cb) {
        // A null map sends no parameters. Otherwise the strings are copied as given, nulls
        // included, because this path bypasses the null filter in params.
        return one(false, INFO_UPDATE, info == null ? params() : new HashMap<String, Object>(info), String.class, cb);
    }

    public Disposable getNicknameAlterInfo(ApiCallback<UserNameAlterData> cb) {
        return one(true, NICKNAME_ALTER, params(), UserNameAlterData.class, cb);
    }

    public Disposable getPersonalInfo(String uid, ResultCallback<PersonalInfo> cb) {
        return one(true, PERSONAL_INFO, params("uid", uid), PersonalInfo.class, cb);
    }

    public Disposable getUserAnchor(ApiCallback<UserAnchor> cb) {
        return one(true, ANCHOR, params(), UserAnchor.class, cb);
    }

    public Disposable saveAnchorNotice(String notice, ApiCallback<String> cb) {
        return one(false, ANCHOR_NOTICE, params("notice", notice), String.class, cb);
    }

    public Disposable getUserWealth(ApiCallback<UserWealth> cb) {
        return one(true, WEALTH, params(), UserWealth.class, cb);
    }

    public Disposable getAmount(ApiCallback<Amount> cb) {
        return one(true, AMOUNT, params(), Amount.class, cb);
    }

    public Disposable getAvatarList(ApiCallback<List<String>> cb) {
        // The payload is a list, so list is used with String as the element type.
        return list(true, AVATARS, params(), String.class, cb);
    }

    public Disposable checkFrozen(ApiCallback<Boolean> cb) {
        return one(true, FROZEN, params(), Boolean.class, cb);
    }

    public Disposable checkSwitchAccount(ApiCallback<String> cb) {
        return one(true, SWITCH_ACCOUNT, params(), String.class, cb);
    }

    public Disposable cancelAccount(ApiCallback<UserInfo> cb) {
        return one(false, CANCEL_ACCOUNT, params(), UserInfo.class, cb);
    }

    /** Uploads a file as multipart form data; {@code type} tells the server what the file is for. */
    public Disposable uploadFile(File file, String type, ApiCallback<FileDataBean> cb) {
        // The upload bypasses queryEntity. It posts a multipart form through getUpApi to the
        // upload base URL, with the file under "file" and the current uid and type as fields, and
        // asResponse reads the payload as FileDataBean.
        Observable<FileDataBean> upload = getUpApi(RxHttp.postForm(ApiClient.getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", UserManager.getUid())
                .add("type", type)
                .asResponse(FileDataBean.class);
        // observeOn brings both callbacks to the main thread.
        return run(upload.observeOn(AndroidSchedulers.mainThread()), cb::onSuccess, cb::onFailed);
    }

    // ---- wallet, invites, live, configs ----

    public Disposable getInviteInfo(ApiCallback<InviteBean> cb) {
        return one(true, INVITE, params(), InviteBean.class, cb);
    }

    public Disposable getRemittanceRecords(int pageSize, int pageIndex, ApiCallback<RemittanceRecord> cb) {
        // pageIndex is sent under the name pageNum.
        return one(true, REMITTANCE, params("pageSize", pageSize, "pageNum", pageIndex), RemittanceRecord.class, cb);
    }

    public Disposable getLiveDetail(String anchorId, long userId, ApiCallback<LiveDetailEntityV2> cb) {
        return one(true, LIVE_DETAIL, params("anchorId", anchorId, "userId", userId), LiveDetailEntityV2.class, cb);
    }

    public Disposable getGroupAdmins(List<String> userIds, ApiCallback<String> cb) {
        // The userIds list goes as one value in the POST JSON body, and the whole reply comes back
        // as text through body.
        return body(false, GROUP_ADMINS, params("userIds", userIds), cb);
    }

    /** The server configs of one type (for example 3 customer service, 17 about page). */
    public Disposable getConfig(int type, ApiCallback<List<ConfigData>> cb) {
        return list(true, CONFIG, params("type", type), ConfigData.class, cb);
    }

    public Disposable getConfig(int type, ResultCallback<List<ConfigData>> cb) {
        // Same request as the ApiCallback overload, for a ResultCallback.
        return list(true, CONFIG, params("type", type), ConfigData.class, cb);
    }

    public Disposable getConfigs(int type, ApiCallback<List<ConfigData>> cb) {
        // Same request as getConfig with an ApiCallback.
        return getConfig(type, cb);
    }

    public Disposable getBannerList(Map<String, String> query, ResultCallback<List<CommonBannerInfo>> cb) {
        // The query map is copied as given, null values included; a null map sends no parameters.
        return list(true, BANNERS, query == null ? params() : new HashMap<String, Object>(query), CommonBannerInfo.class, cb);
    }

    public Disposable getUnreadQuestionCount(ResultCallback<Integer> cb) {
        return one(true, QUESTION_UNREAD, params(), Integer.class, cb);
    }

    public Disposable clearUnreadQuestionCount(ResultCallback<String> cb) {
        return one(false, QUESTION_UNREAD_CLEAR, params(), String.class, cb);
    }

    // ---- messages ----

    /** The user's message types, as the whole reply. */
    public Disposable getMessageList(long userId, ApiCallback<String> cb) {
        // Uses the same path as the overload below, but sends only userId and returns the raw
        // reply, envelope and all.
        return body(true, MESSAGES, params("userId", userId), cb);
    }

    public Disposable getMessageList(int type, long uid, ApiCallback<String> cb) {
        // Also sends type and reads the payload as a String instead of returning the whole reply.
        return one(true, MESSAGES, params("type", type, "userId", uid), String.class, cb);
    }

    public Disposable getMessagePage(int page, ApiCallback<UserMessagerBean> cb) {
        return one(true, MESSAGE_PAGE, params("pageNum", page), UserMessagerBean.class, cb);
    }

    public Disposable readMessage(int id, ApiCallback<String> cb) {
        // Reading and deleting both answer through body, so the callback gets the raw reply text.
        return body(false, MESSAGE_READ, params("id", id), cb);
    }

    public Disposable deleteMessage(int id, ApiCallback<String> cb) {
        return body(false, MESSAGE_DELETE, params("id", id), cb);
    }

    public Disposable getSystemMessages(ApiCallback<String> cb) {
        return body(true, SYSTEM_MESSAGES, params(), cb);
    }

    // ---- recharge orders ----

    public Disposable getOrder(String payOrderId, ResultCallback<OrderEntity> cb) {
        // Looking up an order is a GET; cancel and refund below are POSTs with the same single
        // parameter.
        return one(true, ORDER, params("payOrderId", payOrderId), OrderEntity.class, cb);
    }

    public Disposable cancelOrder(String payOrderId, ResultCallback<OrderCloseEntity> cb) {
        return one(false, ORDER_CANCEL, params("payOrderId", payOrderId), OrderCloseEntity.class, cb);
    }

    public Disposable refundOrder(String payOrderId, ResultCallback<OrderCloseEntity> cb) {
        return one(false, ORDER_REFUND, params("payOrderId", payOrderId), OrderCloseEntity.class, cb);
    }

    // ---- feedback ----

    public Disposable fetchCatalog(ApiCallback<CatalogListBean> cb) {
        return one(true, FEEDBACK_CATALOG, params(), CatalogListBean.class, cb);
    }

    public Disposable sendReport(SendReportBean report, ApiCallback<String> cb) {
        // The report's non-null fields become the POST body, and a null report sends an empty map.
        return one(false, FEEDBACK_SEND, fields(report), String.class, cb);
    }
}
