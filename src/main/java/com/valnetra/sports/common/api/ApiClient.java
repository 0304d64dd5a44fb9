/*
 * Builds and sends the app's HTTP requests through RxHttp and RxJava. Most builders pass through
 * buildCommonHeader, which adds a Bearer token or, when none is found, a fixed guest credential,
 * plus channel, version, client, device, uid, VPN and brand headers. getHeadMap returns the same
 * set as a map, and getUpApi applies a smaller variant. Base URLs are fetched from the
 * DomainManager singleton on every call. Each request method either uses IO/main-thread schedulers
 * or binds to a lifecycle owner through RxLife.
 */
package com.valnetra.sports.common.api;

import android.os.Build;
import android.text.TextUtils;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.bean.NewLableBean;
import com.valnetra.sports.common.manager.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import appcontext.AppContextHolder;
import callback.ApiCallback;
import callback.ApiCallback2;
import callback.ResultCallback;
import model.ChannelInfoBean;
import model.EchatUrlBean;
import rxhttp.RxHttp;
import util.JsonUtils2;
import storage.SpHelper;

public class ApiClient {
    //通讯地址
    public final static String APP_GET_PAY_SWITH_INFO = ApiConstants.SERVICE_PREFIX + "-usercenter/get/user/recharge/open";
    public final static String USER_E_CHAT_URL = ApiConstants.SERVICE_PREFIX + "-support/get/echat/url";
    public final static String USER_E_CHAT_URL2 = "/live-product/anonymous/v1/get/channel/info";
    private static String deviceId = "";

    /**
     * None of these getters keeps any state. Each call asks DomainManager, so a domain saved there
     * takes effect on the next URL built.
     */
    public static String getLogUpUrl() {
        return DomainManager.getInstance().getLogUpUrl();
    }


    public static String getH5url() {
        return DomainManager.getInstance().getH5Url();
    }

    public static String getLiveBaseUrl() {
        return DomainManager.getInstance().getLiveDomainUrl();
    }

    public static String getShareAnchorRoomUrl() {
        return DomainManager.getInstance().getShareRoomUrl();
    }


    public static String getUpBaseUrl() {

        return DomainManager.getInstance().getUpBaseUrl();
    }

    public static String getUpdateUrl() {
        return DomainManager.getInstance().getUpdateUrl();
    }


    public static String getBaseUrl() {
        return DomainManager.getInstance().getApiBaseUrl();
    }


    /**
     * Adds the common headers to the given builder in place and returns that same builder, so the
     * call can be chained straight into response parsing.
     */
    public RxHttp getApi(RxHttp api) {
        buildCommonHeader(api);
        return api;
    }

    public <T> io.reactivex.Observable<List<T>> queryEntityList(boolean isGet, Map<String, Object> data, String path, Class<T> clazz) {
        // isGet chooses between a GET and a JSON POST to the base URL plus path, and data is added
        // with addAll in both cases. Nothing is sent until the caller subscribes. The work then
        // runs on the IO scheduler and results are delivered on the main thread.
        return this.getApi(isGet ? RxHttp.get(getBaseUrl() + path) : RxHttp.postJson(getBaseUrl() + path))
                .addAll(data)
                .asResponseList(clazz)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> io.reactivex.Observable<T> queryEntity(boolean isGet, Map<String, Object> data, String path, Class<T> clazz) {
        // Same request shape as queryEntityList, except the response is parsed into a single clazz
        // object instead of a list.
        return this.getApi(isGet ? RxHttp.get(getBaseUrl() + path) : RxHttp.postJson(getBaseUrl() + path))
                .addAll(data)
                .asResponse(clazz)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void getNewLableList(ResultCallback<List<NewLableBean>> callback) {
        RxHttp oo = RxHttp.get(getBaseUrl() + ApiConstants.SERVICE_PREFIX + "-news/app/new/news/newLableList");
        // Unlike the other callback methods, this one sets no scheduler or lifecycle binding and
        // does not return its Disposable. Casting the error lambda to ErrorConsumer lets the
        // handler read an error code and message instead of a raw Throwable.
        this.getApi(oo).asResponseList(NewLableBean.class)
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (ErrorConsumer) o -> {
                    callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                });
    }

    /**
     * 拼接请求路径
     */
    public String fillQuery(String url, String key, Long value) {
        // String.replace swaps every "{key}" occurrence and leaves the url unchanged if there is
        // none. For example, ("/room/{id}/info", "id", 42L) gives "/room/42/info". A null Long or
        // Integer is written as "null", while a null String value makes replace throw.
        return url.replace("{" + key + "}", String.valueOf(value));
    }

    public String fillQuery(String url, String key, String value) {
        return url.replace("{" + key + "}", value);
    }

    public String fillQuery(String url, String key, Integer value) {
        return url.replace("{" + key + "}", String.valueOf(value));
    }

    /**
     * The url is used exactly as given and is not joined to the base URL. A null params map
     * becomes an empty one. RxLife.as ties the subscription to the callback's lifecycle owner so
     * that it is disposed when that owner ends.
     */
    public <T> io.reactivex.disposables.Disposable getRequest(String url, Map<String, String> params, Class<T> clazz, final ApiCallback<T> callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        RxHttp oo = RxHttp.get(url);
        return this.getApi(oo).addAll(params)
                .asResponse(clazz)
                .as(RxLife.as(callback.getLifecycleOwner()))
                .subscribe(data -> {
                            callback.onSuccess(data);
                        },
                        (ErrorConsumer) o -> {
                            callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                        });
    }


    /**
     * Differs from the ApiCallback overload only in using RxLife.asOnMain, which also delivers
     * both the result and the error on the main thread.
     */
    public <T> io.reactivex.disposables.Disposable getRequest(String url, Map<String, String> params, Class<T> clazz, final ApiCallback2<T> callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        RxHttp oo = RxHttp.get(url);
        return this.getApi(oo).addAll(params)
                .asResponse(clazz)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (ErrorConsumer) o -> {
                    callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                });
    }

    public <T> io.reactivex.disposables.Disposable getRequestList(String url, Map<String, String> params, Class<T> clazz, final ApiCallback2<List<T>> callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        RxHttp oo = RxHttp.get(url);
        return this.getApi(oo).addAll(params)
                .asResponseList(clazz)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (ErrorConsumer) o -> {
                    callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                });
    }


    /**
     * Uses its own header set, separate from buildCommonHeader. Authorization is added only when
     * UserManager holds a token, with no stored-user or guest fallback. It adds androidId but
     * leaves out client-tag and x-user-header.
     */
    public RxHttp getUpApi(RxHttp api) {
        String authorization = UserManager.getToken();
        if (null != authorization && !authorization.isEmpty()) {
            api.addHeader("Authorization", "Bearer " + authorization);
        }
        api.addHeader("deviceId", getDeviceId());
        api.addHeader("androidId", getAndroidId());
        api.addHeader("channel", getAppChannelValue());

        String appChannelValue = getAppChannelValue();
        String channelAppValue ="";
        if (TextUtils.isEmpty(channelAppValue)) {
            channelAppValue = appChannelValue;
        }
        // channelAppValue starts empty, so channelApp always ends up equal to the channel header.
        api.addHeader("channelApp", channelAppValue);
        api.addHeader("version", ResourceUtils.getVersionName());
        api.addHeader("client-type", "android");
        api.addHeader("is-vpn", ResourceUtils.isVpnConnected(AppContextHolder.getContext()) ? "1" : "0");
        api.addHeader("brand", Build.BRAND);

        return api;
    }

    /**
     * Map form of the common headers. Unlike buildCommonHeader it also carries androidId, and any
     * null or empty id is written as an empty string.
     */
    public static Map<String, String> getHeadMap() {
        Map<String, String> map = new HashMap<>();
        String authorization = UserManager.getToken();
        // The token is looked up in order: UserManager's current token first, then the token on
        // the stored UserInfo if the first is empty.
        if (TextUtils.isEmpty(authorization)) {
            UserInfo defaultUserInfo = UserManager.getUserInfo();
            if (defaultUserInfo != null) {
                authorization = defaultUserInfo.getToken();
            }
        }
        if (null != authorization && !authorization.isEmpty()) {
            map.put("Authorization", "Bearer " + authorization);
        } else {
            // When neither source supplies a token, the request falls back to the fixed guest
            // credential.
            map.put("Authorization", "Basic YXBwOmFwcA=="); //游客登录
        }

        map.put("channel", getAppChannelValue());
        map.put("channelApp", getAppChannelValue());
        map.put("version", ResourceUtils.getVersionName());
        map.put("client-type", "android");
        map.put("client-tag", getClientTag());
        String androidId = getAndroidId();
        map.put("androidId", TextUtils.isEmpty(androidId) ? "" : androidId);
        String deviceId = getDeviceId();
        map.put("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);
        map.put("x-user-header", buildXUserHeader());
        map.put("is-vpn", ResourceUtils.isVpnConnected(AppContextHolder.getContext()) ? "1" : "0");
        map.put("brand", Build.BRAND);
        return map;
    }

    /**
     * Posts a form to USER_E_CHAT_URL2 and reads the raw body as a string. The work runs on IO and
     * the callback fires on the main thread, with no lifecycle binding.
     */
    public io.reactivex.disposables.Disposable getEchatUrl2(ResultCallback<ChannelInfoBean> callback) {
        RxHttp oo = RxHttp.postForm(getBaseUrl() + USER_E_CHAT_URL2);
        return this.getApi(oo).asString()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The body is parsed by hand instead of through asResponse. If the body is not
                    // JSON, this line throws inside the success consumer, and RxJava passes that
                    // exception to the ErrorConsumer.
                    JSONObject jsonObject = new JSONObject(data);
                    ChannelInfoBean result = null;
                    String msg = "";
                    try {
                        // Only the "data" object is mapped to ChannelInfoBean. A missing or bad
                        // "data" field, or an exception thrown by onSuccess itself, reports code
                        // -1 with the body's "msg". If "msg" is also missing, the error goes to
                        // the ErrorConsumer.
                        result = JsonUtils2.fromJson(jsonObject.getJSONObject("data").toString(), ChannelInfoBean.class);
                        callback.onSuccess(result);
                    } catch (Exception e) {
                        msg = jsonObject.getString("msg");
                        callback.onFailed(-1, msg);
                    }
                }, (ErrorConsumer) o -> {
                    callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                });
    }


    /**
     * Uses the same parsing as the ResultCallback overload, but binds to the callback's lifecycle
     * owner instead of setting schedulers.
     */
    public io.reactivex.disposables.Disposable getEchatUrl2(ApiCallback<ChannelInfoBean> callback) {
        RxHttp oo = RxHttp.postForm(getBaseUrl() + ApiClient.USER_E_CHAT_URL2);
        return this.getApi(oo).asString()
                .as(RxLife.as(callback.getLifecycleOwner()))
                .subscribe(data -> {
                    JSONObject jsonObject = new JSONObject(data);
                    ChannelInfoBean result = null;
                    String msg = "";
                    try {
                        result = JsonUtils2.fromJson(jsonObject.getJSONObject("data").toString(), ChannelInfoBean.class);
                        callback.onSuccess(result);
                    } catch (Exception e) {
                        msg = jsonObject.getString("msg");
                        callback.onFailed(-1, msg);
                    }
                }, (ErrorConsumer) o -> {
                    callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                });

    }

    /**
     * Sends a GET to USER_E_CHAT_URL and parses the standard response into EchatUrlBean. The
     * ApiCallback overload below differs only in binding to a lifecycle owner.
     */
    public io.reactivex.disposables.Disposable getEchatUrl(ResultCallback<EchatUrlBean> callback) {
        RxHttp oo = RxHttp.get(getBaseUrl() + ApiClient.USER_E_CHAT_URL);
        return this.getApi(oo)
                .asResponse(EchatUrlBean.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (ErrorConsumer) o -> {
                    callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                });
    }

    public io.reactivex.disposables.Disposable getEchatUrl(ApiCallback<EchatUrlBean> callback) {
        RxHttp oo = RxHttp.get(getBaseUrl() + ApiClient.USER_E_CHAT_URL);
        return this.getApi(oo)
                .asResponse(EchatUrlBean.class)
                .as(RxLife.as(callback.getLifecycleOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (ErrorConsumer) o -> {
                    callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                });

    }

    public static Long getUid() {
        Long uid = UserManager.getUid();
        // A uid of 0 is reported as null, and getUidStr reports it as an empty string instead.
        return uid.longValue() == 0L ? null : uid;
    }

    public static String getUidStr() {
        Long uid = UserManager.getUid();
        return uid.longValue() == 0L ? "" : String.valueOf(uid);

    }

    public static String loadUserId() {
        Long uid = getUid();
        // When there is no user, uid is null and this gives "null", but the else branch then
        // replaces it with the device id. For example, uid 57 gives "57", while uid 0 gives
        // getDeviceId().
        String userId = String.valueOf(uid);

        if (uid != null && uid > 0L) {

        } else {
            userId = getDeviceId();

        }
        return userId;
    }



    public static String getUidJson() {
        long uid = UserManager.getUid();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If put fails, this still returns "{}", whereas buildXUserHeader returns an empty string
        // in that case. With uid 1024, both return {"uid":1024}.
        String uidJsonStr = jsonObject.toString();

        return uidJsonStr;
    }

    protected RxHttp getUserApi(RxHttp api) {
        buildCommonHeader(api);
        return api;
    }

    public RxHttp getMaterialApi(RxHttp api) {
        buildCommonHeader(api);
        return api;
    }

    protected RxHttp getInfoApi(RxHttp api) {
        buildCommonHeader(api);
        return api;
    }

    public static String getDeviceId() {
        // The deviceId field takes priority. While it is empty, the id is read from ResourceUtils
        // on each call.
        return TextUtils.isEmpty(deviceId) ? ResourceUtils.getDeviceId() : deviceId;
    }

    private static String getAndroidId() {
        String androidId = ResourceUtils.getAndroidId();

        return androidId;
    }

    public static String getAppChannelValue() {
        // "F0" is used only when ResourceUtils throws. A null channel coming from ResourceUtils is
        // passed through unchanged.
        String appChannel = "F0";
        try {
            appChannel = ResourceUtils.getAppChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appChannel;
    }

    public static String getOSSDomain() {
        // Both the OSS and CDN domains come from shared preferences and default to an empty string
        // when nothing has been saved.
        String ossDomain = SpHelper.getString("ossDomain", "");

        return ossDomain;
    }

    public static String getCDNDomain() {
        return SpHelper.getString("cdnDomain", "");
    }

    /**
     * Every header except channelApp is added with addHeader, so applying this twice to one
     * builder repeats them. channelApp uses setHeader, so it stays single.
     */
    private void buildCommonHeader(RxHttp api) {
        String authorization = UserManager.getToken();
        if (TextUtils.isEmpty(authorization)) {
            UserInfo defaultUserInfo = UserManager.getUserInfo();
            if (defaultUserInfo != null) {
                authorization = defaultUserInfo.getToken();
            }
        }
        if (null != authorization && !authorization.isEmpty()) {
            api.addHeader("Authorization", "Bearer " + authorization);
        } else {
            api.addHeader("Authorization", "Basic YXBwOmFwcA=="); //游客登录
        }

        api.addHeader("channel", getAppChannelValue());
        api.setHeader("channelApp", getAppChannelValue());
        api.addHeader("version", ResourceUtils.getVersionName());
        api.addHeader("client-type", "android");
        api.addHeader("client-tag", getClientTag());
        String deviceId = getDeviceId();
        api.addHeader("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);
        api.addHeader("x-user-header", buildXUserHeader());
        api.addHeader("is-vpn", ResourceUtils.isVpnConnected(AppContextHolder.getContext()) ? "1" : "0");
        api.addHeader("brand", Build.BRAND);
    }

    private static String getClientTag() {
        return "brandx";
    }

    /**
     * Serialises the current uid as {"uid":n} for x-user-header. If put fails, the result is an
     * empty string.
     */
    private static String buildXUserHeader() {
        long uid = UserManager.getUid();
        JSONObject jsonObject = new JSONObject();
        String uidJsonStr = "";
        try {
            jsonObject.put("uid", uid);
            uidJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return uidJsonStr;
    }
}
