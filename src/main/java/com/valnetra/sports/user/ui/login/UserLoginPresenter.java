/*
 * Backs the login screens by starting each login, code, device-binding and channel request through
 * UserRepository or ApiClient, and registering each returned subscription with addDisposable.
 * Outcomes go to separate LiveData holders that the view observes. Third-party login takes two
 * calls: loginWithThirdParty checks the platform credentials and delivers a ThirdLoginData on
 * thirdLoginResult, and loginWithThirdData takes that same type to fetch the user. Failed password
 * and username logins carry the submitted inputs back in an extra map keyed by the public key
 * constants. bindDevice and reportChannel publish nothing.
 */
package com.valnetra.sports.user.ui.login;

import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ApiClient;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.LoginParams;
import com.valnetra.sports.user.data.ThirdLoginData;

import resource.Resource;

import logging.Logger;

import java.util.HashMap;
import java.util.Map;

import auth.ThirdPartyAuth;

import channel.ChannelReporter;

import callback.ApiCallback;

import repository.UserRepository;

import storage.SpHelper;

public class UserLoginPresenter extends BaseViewModel {

    public LiveDataWrap<UserInfo> passwordLoginResult;//密码登录
    public LiveDataWrap<UserInfo> usernameLoginResult;//用户名登录
    public LiveDataWrap<UserInfo> tokenLoginResult;
    public LiveDataWrap<UserInfo> thirdPartyLoginResult;
    /**
     * Unlike the other result holders, this is a plain MutableLiveData of Resource. It is filled
     * by setValue with either data or an error code and message.
     */
    public MutableLiveData<Resource<ThirdLoginData>> thirdLoginResult;
    public LiveDataWrap<String> sendCodeResult;


    public UserLoginPresenter(@NonNull Application application) {
        super(application);


        thirdLoginResult = new MutableLiveData<>();
        sendCodeResult = new LiveDataWrap<>();
        passwordLoginResult = new LiveDataWrap<>();
        usernameLoginResult = new LiveDataWrap<>();
        tokenLoginResult = new LiveDataWrap<>();
        thirdPartyLoginResult = new LiveDataWrap<>();
    }

    private UserRepository repository = new UserRepository();
    /**
     * These are keys of the extra map attached to failed password and username logins, and
     * observers look values up by these same strings.
     */
    public final String phoneNumKey = "KEY_PHONE_NUM";
    public final String passwordKey = "KEY_PASSWORD";
    public final String areaNoKey = "KEY_AREA_NO";
    public final String loginParamsKey = "KEY_LOGIN_PARAMS";
    public final String usernameKey = "KEY_USERNAME";

    /**
     * 第三方登录：第一阶段，获取三方授权凭证（pth，openId,accessToken）以后，执行本方法，验证授权
     * 的合法性（tk）。第二阶段，如果第一阶段成功，携带第一阶段获取的tk返回给服务端，拉取业务数据。
     */
    public void loginWithThirdParty(ThirdPartyAuth thirdPartyAuth, int platform) {
        // A null auth returns before any request, so no result is posted and an observer waiting
        // on thirdLoginResult gets nothing.
        if (thirdPartyAuth == null) return;
        // An unknown platform code gives an empty type name, which is still sent to the server and
        // stamped on the result.
        String thirdType = thirdTypeName(platform);

        addDisposable(
                repository.thirdPartyLogin(thirdPartyAuth.getOpenId(), thirdPartyAuth.getAccessToken(), thirdType, new ApiCallback<ThirdLoginData>() {
                    @Override
                    public void onSuccess(ThirdLoginData data) {
                        Logger.info("0xAuth/hw", "验证授权成功");
                        if (data != null) {
                            // The platform's picture and nickname override the server's values
                            // only when non-empty. Platform and type are always stamped onto the
                            // data.
                            if (!TextUtils.isEmpty(thirdPartyAuth.getHeadImg())) data.setHeadImg(thirdPartyAuth.getHeadImg());
                            if (!TextUtils.isEmpty(thirdPartyAuth.getNickName())) data.setNickName(thirdPartyAuth.getNickName());
                            data.setPlatform(platform);
                            data.setThirdType(thirdType);
                            Resource<ThirdLoginData> resource = new Resource<>();
                            resource.setData(data);
                            thirdLoginResult.setValue(resource);
                        } else {
                            // A success with no body is turned into failure code -1, and the empty
                            // text makes onFailed fall back to its default message.
                            onFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        Logger.info("0xAuth/hw", "验证授权失败");
                        Resource<ThirdLoginData> resource = new Resource<>();
                        // TextUtils.isEmpty covers both null and empty, so observers always
                        // receive non-empty error text.
                        resource.setError(errorNo, TextUtils.isEmpty(errorInfo) ? "登录失败" : errorInfo);
                        thirdLoginResult.setValue(resource);
                    }
                })
        );
    }

    /**
     * Maps the numeric platform code to the type name sent to the server. For example, 7 gives
     * "WX" and 9 gives "HUAWEI", and any other code gives an empty string.
     */
    private String thirdTypeName(int platform) {
        switch (platform) {
            case 9:
                return "HUAWEI";
            case 7:
                return "WX";
            case 8:
                return "QQ";
            case 10:
                return "WB";
        }
        return "";
    }

    public void bindDevice(String deviceId, String deviceType) {
        // No callback is passed, so nothing here reports the outcome. The third argument is the
        // value stored under SP_DEVICE_ID.
        addDisposable(repository.bindDevice(deviceId, deviceType, SpHelper.getString("SP_DEVICE_ID")));
    }

    public void sendCode(String phoneNum,String areaNo) {
        // access:1- 注册
        addDisposable(
                repository.sendCode(phoneNum,areaNo, "1", new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        sendCodeResult.setData(data);
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        sendCodeResult.setError(errorNo, errorInfo);
                    }
                })
        );
    }


    protected void loginWithParams(String phoneNum, String password,String areaNo, LoginParams loginParams, String deviceType) {
        // This always delegates with isMain false, so loginWithParamsInternal is the only way to
        // pass true.
        loginWithParamsInternal(phoneNum, password,areaNo, loginParams, false, deviceType);
    }


    /**
     * 手机号、邮箱登录
     */
    protected void loginWithParamsInternal(String phoneNum, String password,String areaNo, LoginParams loginParams, boolean isMain, String deviceType) {
        addDisposable(
                repository.loginWithParams(phoneNum, password,areaNo, loginParams, isMain, deviceType, new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {

                        // Success and failure both land on passwordLoginResult, so one observer
                        // handles both.
                        passwordLoginResult.setData(data);
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        // The map carries the exact inputs, password and LoginParams object
                        // included. An observer can repeat or prefill the attempt without keeping
                        // its own copy, but it must cast values by key because the map is raw.
                        Map extra = new HashMap<>();
                        extra.put(phoneNumKey, phoneNum);
                        extra.put(passwordKey, password);
                        extra.put(areaNoKey, areaNo);
                        extra.put(loginParamsKey, loginParams);
                        passwordLoginResult.setErrorWithExtra(errorNo, errorInfo, extra);
                    }
                })
        );
    }


    public void loginWithUsername(String username, String password, String openLevel) {
        // openLevel goes into the third parameter, which loginWithUsernameInternal passes to the
        // repository as deviceType, with isMain false.
        loginWithUsernameInternal(username, password,openLevel, false);
    }
    /**
     * 用户名登录
     */
    public void loginWithUsernameInternal(String username, String password, String deviceType, boolean isMain) {
        addDisposable(
                repository.loginWithUsername(username, password,deviceType, isMain, new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        usernameLoginResult.setData(data);
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        Map extra = new HashMap<>();
                        extra.put(usernameKey, username);
                        extra.put(passwordKey, password);
                        // The third argument is stored under areaNoKey, so observers read it back
                        // with that key.
                        extra.put(areaNoKey, deviceType);
                        usernameLoginResult.setErrorWithExtra(errorNo, errorInfo, extra);
                    }
                })
        );
    }



    public void stopRequests() {
        // Cancels through the repository's own cancelAll. Subscriptions registered with
        // addDisposable are held by the base class separately.
        repository.cancelAll();
    }


    public void loginWithThirdData(ThirdLoginData data) {
        addDisposable(
                repository.loginWithThirdData("","","", data, new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        thirdPartyLoginResult.setData(data);
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        thirdPartyLoginResult.setError(errorNo, errorInfo);
                    }
                })
        );
    }


    public void loginWithToken() {
        addDisposable(
                repository.fetchUserInfo(new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        tokenLoginResult.setData(data);
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        tokenLoginResult.setError(errorNo, errorInfo);
                    }
                })
        );
    }

    /** Tells the server which install channel brought the user. */
    public void reportChannel(String channel, String uid) {
        // The type is fixed to "register", and channel and uid are put into the map exactly as
        // given, null included.
        Map<String, Object> params = new HashMap<>();
        params.put("channel", channel);
        params.put("uid", uid);
        params.put("type", "register");
        // Empty handlers drop both the result and any error, so a failed report is silent. The
        // ErrorConsumer cast picks that interface for the error lambda.
        addDisposable(new ApiClient().queryEntity(false, params, ChannelReporter.PATH, String.class)
                .subscribe(result -> { }, (ErrorConsumer) error -> { }));
    }
}
