/*
 * Sets a new password for the user passed in the intent, then reloads that user's profile and
 * closes. On submit, validatePassword runs first. submitPassword then requests a ticket,
 * updatePassword sends the mobile number, new password and ticket, and refreshUserInfo fetches and
 * saves the profile, broadcasts it over LiveEventBus and finishes with RESULT_OK after one second.
 * userInfo and areaNo come from extras read in initListeners. The "KEY_UpdateUserInfo" event with
 * type 6 is posted on back, on the close-image tap and after either password result.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.PasswordEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.DialogHelper;

import app.drawables.DrawableRes2;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import repository.UserRepository;

import util.IdCardValidator;

import toast.ToastUtils;

import callback.ApiCallback;

public class SearchUsersActivity extends SystemBarActivity {
    private ImageView refreshButton;
    private PasswordEditText newPassword;
    private PasswordEditText confirmPassword;
    private Button submitButton;
    private UserRepository presenter = new UserRepository();
    private UserInfo userInfo;
    private String areaNo;
    /**
     * Created when the activity is constructed, on the main thread; it only runs the delayed close
     * in refreshUserInfo.
     */
    Handler handler = new Handler();
    @Override
    protected void onViewClicked(View view) {
        // Only the submit button is handled; initData registers this activity as its click
        // listener.
        if (view.getId() == IdRes.submit_button) {
            // 提交新密码
            String newPwd = newPassword.getText().toString();
            String confirmPwd = confirmPassword.getText().toString();
            if (validatePassword(newPwd, confirmPwd)) {
                submitPassword(newPwd);
            }
        }
    }

    private boolean validatePassword(String newPwd, String confirmPwd) {
        // Rejects a password that is empty, shorter than 6 characters or fails
        // IdCardValidator.isValid; for example, "abc12" fails on length. Each failure shows a
        // warning tip and returns before the match check.
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6 || !IdCardValidator.isValid(newPwd)) {
            DialogHelper.DialogHelperHolder.getInstance().showTip(getDialogHost(), getString(StringIds.password_invalid), DrawableRes2.ic_tip_warning);
            return false;
        }
        // The two entries must be exactly equal, case included.
        if (!newPwd.equals(confirmPwd)) {
            DialogHelper.DialogHelperHolder.getInstance().showTip(getDialogHost(), getString(StringIds.password_not_match), DrawableRes2.ic_tip_warning);
            return false;
        }
        return true;
    }

    private void submitPassword(String newPwd) {
        showLoadingWithMessage("提交中…");
        if (userInfo != null) {
            // The ticket returned here is passed to setPassword, so the new password is sent only
            // after a ticket arrives.
            presenter.requestTicket(new ApiCallback<UserInfo>(this) {
                @Override
                public void onFailed(int code, String message) {
                    if (!isFinishing()) {
                        dismissLoadingDialog();
                    }
                    String msg = message;
                    if (TextUtils.isEmpty(msg)) {
                        msg = ResourceUtils.getString(StringIds.request_failed);
                    }
                    showToastLong(msg);
                }

                @Override
                public void onSuccess(UserInfo result) {
                    // The mobile number comes from the userInfo passed in the intent, not from the
                    // ticket response.
                    updatePassword(userInfo.getMobile(), newPwd, result.getTk());
                }
            });
        }
    }

    /**
     * Launched for a result with request code 1100; every exit path shown here (back, success or
     * failure) sets RESULT_OK.
     */
    public static void start(Activity context, UserInfo userInfo, String areaNo) {
        Intent starter = new Intent(context, SearchUsersActivity.class);
        starter.putExtra("info", userInfo);
        starter.putExtra("areaNo", areaNo);
        context.startActivityForResult(starter, 1100);
    }

    @Override
    protected void initData() {
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close image posts the update event and reloads the profile; refreshUserInfo
                // then closes the screen.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                refreshUserInfo();
            }
        });
        submitButton.setOnClickListener(this);
    }
    @Override
    protected void initListeners() {
        // The submit path depends on userInfo being read here from the "info" extra.
        userInfo = getIntent().getParcelableExtra("info");
        areaNo = getIntent().getStringExtra("areaNo");
    }

    @Override
    protected void initViews() {
        refreshButton = findViewById(IdRes.close_image);
        newPassword = findViewById(IdRes.new_password_edit);
        confirmPassword = findViewById(IdRes.confirm_password_edit);
        submitButton = findViewById(IdRes.submit_button);
    }

    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_set_password;
    }

    private void updatePassword(String mobile, String passwd, String tk) {
        presenter.setPassword(mobile, passwd, tk, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                if (!isFinishing()){
                    dismissLoadingDialog();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showToastLong(ResourceUtils.getString(StringIds.set_password_success));
                refreshUserInfo();
            }

            @Override
            public void onFailed(int code, String message) {
                if (!isFinishing()){
                    dismissLoadingDialog();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // A failure callback with code 200 gets the same handling as success: the success
                // toast and a profile reload.
                if (code == 200) {
                    showToastLong(ResourceUtils.getString(StringIds.set_password_success));
                    refreshUserInfo();
                } else {
                    String msg = message;
                    if (TextUtils.isEmpty(msg)) {
                        msg = ResourceUtils.getString(StringIds.request_failed);
                    }
                    showToastLong(msg);
                }

            }
        });
    }

    public void refreshUserInfo() {
        presenter.getUserInfo(new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                // The areaNo extra is written into the fetched profile before it is saved and
                // broadcast.
                result.setAreaNo(areaNo);
                UserManager.saveUserInfo(result);
                LiveEventBus.get("KEY_UserLoginSuccess").post(result);

                LiveEventBus.get("KEY_UserUpdateAvatar").post(result.getImg());
                // After one second, dismisses the loading dialog if the screen is still open, then
                // finishes with RESULT_OK.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()){
                            dismissLoadingDialog();
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed profile load still closes the screen with RESULT_OK, after showing the
                // server message.
                ToastUtils.show(message);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
