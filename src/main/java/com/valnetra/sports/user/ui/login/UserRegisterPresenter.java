/*
 * Drives registration: send a code with access type "1", verify it to get a UserTk, register, then
 * fetch the user. Each UserRepository call is registered with addDisposable. Each reports data, or
 * an error number with text, on its own LiveDataWrap for the view to observe.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.UserTk;

import callback.ApiCallback;

import repository.UserRepository;

public class UserRegisterPresenter extends BaseViewModel {

    public LiveDataWrap<UserTk> tokenResult;
    public LiveDataWrap<UserInfo> registerResult;
    public LiveDataWrap<UserInfo> autoLoginResult;

    private UserRepository repository = new UserRepository();

    /**
     * This holder is initialized as a field, so it exists before the constructor body sets the
     * other three.
     */
    public LiveDataWrap<String> sendCodeResult = new LiveDataWrap<>();


    public UserRegisterPresenter(@NonNull Application application) {
        super(application);
        tokenResult = new LiveDataWrap<>();
        registerResult = new LiveDataWrap<>();
        autoLoginResult = new LiveDataWrap<>();
    }

    /**
     * The caller passes the register ticket of the checked code and the nickname after the phone
     * number and password.
     */
    public void register(String phoneNum, String password , String areaNo,String code) {
        // Phone number, password, area code and code are sent exactly as given, and the outcome
        // goes to registerResult.
        addDisposable(repository.register(phoneNum, password,areaNo,code,new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                registerResult.setData(data);

            }

            @Override
            public void onFailed(int errorNo, String errorInfo) {
                registerResult.setError(errorNo, errorInfo);
            }
        }));
    }



    /**
     * This is the same user fetch as UserLoginPresenter.loginWithToken, but it publishes to
     * autoLoginResult and takes no credentials.
     */
    public void autoLogin() {
        addDisposable(
                repository.fetchUserInfo(new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        autoLoginResult.setData(data);
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        autoLoginResult.setError(errorNo, errorInfo);
                    }
                })
        );
    }


    public void verifyRegisterCode(String phoneNum, String code ,String areaNo) {
        // access:1- 注册
        addDisposable(repository.verifyRegisterCode(phoneNum, code,areaNo, new ApiCallback<UserTk>() {
            @Override
            public void onSuccess(UserTk data) {
                tokenResult.setData(data);

            }

            @Override
            public void onFailed(int errorNo, String errorInfo) {
                tokenResult.setError(errorNo, errorInfo);
            }
        }));
    }

    public void sendRegisterCode(String phoneNum,String areaNo) {
        // access:1- 注册
        addDisposable(repository.sendCode(phoneNum,areaNo, "1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendCodeResult.setData(data);
            }

            @Override
            public void onFailed(int errorNo, String errorInfo) {
                sendCodeResult.setError(errorNo, errorInfo);
            }
        }));
    }



}
