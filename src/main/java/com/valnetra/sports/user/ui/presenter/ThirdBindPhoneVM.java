/*
 * Runs the two network steps of binding a phone number to a third-party login: requesting an SMS
 * code and submitting the bind. Each method passes a callback to the shared UserRepository and
 * registers the returned handle through addDisposable. The callback outcome is wrapped in a
 * Resource and pushed to that method's own LiveData for the screen to observe.
 */
package com.valnetra.sports.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.user.data.ThirdLoginData;

import resource.Resource;

import callback.ResultCallback;

import repository.UserRepository;

/**
 * Description : 第三方登录绑定手机
 */

public class ThirdBindPhoneVM extends BaseViewModel {
    private UserRepository repository = new UserRepository();

    /**
     * Success carries the returned UserInfo, while failure carries only an error code and message
     * with no data.
     */
    public MutableLiveData<Resource<UserInfo>> bindResult = new MutableLiveData<>();
    /**
     * Holds true after a successful code request and false with an error after a failed one, so
     * observers can tell the outcomes apart by the data alone.
     */
    public MutableLiveData<Resource<Boolean>> sendCodeResult = new MutableLiveData<>();

    public ThirdBindPhoneVM(@NonNull Application application) {
        super(application);
    }

    //发送验证码
    public void sendCode(String phone, String areaCode) {
        // The literal "1" is passed unchanged as the repository's third argument, and the result
        // string is ignored on success.
        addDisposable(repository.sendSmsCode(phone, areaCode, "1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Resource<Boolean> resource = new Resource<>();
                resource.setData(true);
                sendCodeResult.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Resource<Boolean> resource = new Resource<>();
                resource.setData(false);
                // A null or empty message is replaced by a fixed fallback text before it reaches
                // the Resource, so observers get a non-empty message.
                msg = TextUtils.isEmpty(msg) ? "\u7f51\u7edc\u5f00\u4e86\u5c0f\u5dee,\u8fde\u63a5\u5931\u8d25~" : msg;
                resource.setError(errorCode, msg);
                sendCodeResult.setValue(resource);
            }
        }));
    }

    //绑定第三方手机号,并获取登录信息
    public void bindThirdPhone(String phoneNo, String code, String phoneToken, ThirdLoginData thirdLoginData) {
        addDisposable(repository.bindThirdPhone(phoneNo, code, phoneToken, thirdLoginData, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // A successful call with no user is reported as a failure. For example, null gives
                // onFailed(-1, ""), and that empty message then falls back to this callback's
                // default text with code -1.
                if (result == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<UserInfo> resource = new Resource<>();
                resource.setData(result);
                bindResult.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Resource<UserInfo> resource = new Resource<>();
                msg = TextUtils.isEmpty(msg) ? "\u7ed1\u5b9a\u5931\u8d25" : msg;
                // LiveData.setValue must run on the main thread, as with every other update in
                // this class.
                resource.setError(errorCode, msg);
                bindResult.setValue(resource);
            }
        }));
    }
}
