/*
 * Drives the forgot-password flow: send a code with access type "2", check the code, then reset
 * the password, each through a UserRepository call whose subscription is handed to addDisposable.
 * Each request publishes its outcome on its own LiveDataWrap: data on success, or an error number
 * and text on failure. The screen observes sendCodeResult, verifyResult and resetResult rather
 * than getting return values. The reset step reads and writes the token and tk held by
 * UserManager, so it depends on that shared state.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;

import callback.ApiCallback;

import repository.UserRepository;

public class UserFindPassPresenter extends BaseViewModel {

    /**
     * This holder is set in the constructor, while the other two are set by field initializers.
     * All three exist before any request method can run.
     */
    public LiveDataWrap<UserInfo> resetResult;

    public UserFindPassPresenter(@NonNull Application application) {
        super(application);

        resetResult = new LiveDataWrap<>();
    }

    private UserRepository repository = new UserRepository();

    public LiveDataWrap<String> sendCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> verifyResult = new LiveDataWrap<>();

    /**
     * 忘记密码-> 重置密码
     *
     * @param code 验证码
     */
    public void resetPassword(String phoneNum, String code) {
        // The stored token is cleared before the request starts, whatever the outcome. The
        // repository gets the stored phone number, the given one, the code and the stored tk.
        UserManager.setToken("");
        addDisposable(
                repository.resetPassword(UserManager.getPhoneNum(), phoneNum, code, UserManager.getTk(), new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // A null body still reaches resetResult as data, but only a non-null one
                        // replaces the stored tk.
                        if (data!=null){
                            UserManager.setTk(data.getTk());
                        }
                        resetResult.setData(data);
                    }

                    @Override
                    public void onFailed(int errorNo, String errorInfo) {
                        resetResult.setError(errorNo, errorInfo);
                    }
                })
        );
    }

    public void verifyCode(String phoneNum, String code , String areaNo) {
        addDisposable(repository.verifyCode(phoneNum, code,areaNo, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                verifyResult.setData(data);

            }

            @Override
            public void onFailed(int errorNo, String errorInfo) {
                verifyResult.setError(errorNo, errorInfo);
            }
        }));
    }

    public void sendCode(String phoneNum,String areaNo) {
        // access:2- 忘记密码
        addDisposable(repository.sendCode(phoneNum,areaNo, "2", new ApiCallback<String>() {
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
