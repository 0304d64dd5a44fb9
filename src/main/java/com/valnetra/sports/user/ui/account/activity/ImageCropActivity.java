/*
 * Lets the user change or reset the account password using an SMS code. start packs the user info,
 * the masked phone and a mode flag into the Intent. initView reads the flag to choose the button
 * and title text, and initData reads the mobile and area number. Tapping get-code runs the captcha
 * first; its success sends the SMS, which starts a countdown and fetches a token into a field.
 * Text watchers enable submit only while isInputValid passes, and submit sends mobile, password,
 * token and code, then posts an update event and finishes on success.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.callback.ClickTracker;
import app.drawables.DrawableRes2;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import captcha.CaptchaVerifier;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.DialogHelper;

import callback.ApiCallback;

import repository.UserRepository;

public class ImageCropActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView getCodeText;
    private CommonEditText codeInput;
    private CommonEditText passwordInput;
    private TextView phoneText;
    private Button submitButton;
    private DialogHelper dialogHelper = new DialogHelper();

    private String modifyPwdFlag;// "1" 为修改密码

    private UserRepository userApi = new UserRepository();
    private UserInfo userInfo;
    /**
     * Stays empty when no UserInfo extra arrived, so sendCodeIfMobileSet shows the phone-empty
     * toast instead of sending.
     */
    private String mobile = "";
    /**
     * Filled only by fetchUserToken after an SMS was sent; a submit before that sends the empty
     * string.
     */
    private String token = "";
    private String encryptedPhone;
    private String pendingFlag;
    /**
     * Default kept only when the extra is not a UserInfo; otherwise initData replaces it with
     * getAreaNo.
     */
    private String areaNo = "86";
    private CaptchaVerifier verifyHelper;

    /**
     * The extra keys written here must match the ones read in initData and initView.
     */
    public static void start(final Activity activity, UserInfo userInfo, String encryPhone, String modifyPwd) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("encryPhone", encryPhone);
        intent.putExtra("modifyPwd", modifyPwd);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_modify_password;
    }

    @Override
    protected void initData() {

        // The instanceof check also rejects a missing extra, since null is never an instance.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("info");
        if (parcelableExtra instanceof UserInfo) {
            userInfo = (UserInfo) parcelableExtra;
            mobile = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        encryptedPhone = getIntent().getStringExtra("encryPhone");
        // phoneText must already be bound by initView; concatenating with "" turns a missing extra
        // into the text "null".
        phoneText.setText(encryptedPhone + "");
        pendingFlag = "1";

    }

    @Override
    protected void initView() {
        titleBar = findViewById(IdRes.title_bar);

        modifyPwdFlag = getIntent().getStringExtra("modifyPwd");

        getCodeText = findViewById(IdRes.tv_get_code);
        codeInput = findViewById(IdRes.et_code);
        codeInput.setRightIcon(DrawableRes2.ic_clear);
        passwordInput = findViewById(IdRes.et_password);
        passwordInput.setRightIcon(DrawableRes2.ic_clear);
        phoneText = findViewById(IdRes.tv_phone);
        submitButton = findViewById(IdRes.btn_submit);

        // Any value other than "1", including a missing extra (null), selects the forget-password
        // wording.
        String btnText = ResourceUtils.getString(
                "1".equals(modifyPwdFlag)
                        ? StringIds.button_modify_password
                        : StringIds.button_forget_password
        );
        submitButton.setText(btnText);

        String titleText = ResourceUtils.getString(
                "1".equals(modifyPwdFlag)
                        ? StringIds.title_modify_password
                        : StringIds.title_forget_password
        );
        titleBar.getCenterTextView().setText(titleText);

        // Built once; the success callback chains into sendCodeIfMobileSet, so the SMS goes out
        // only after the captcha passes, and a failure does nothing.
        if (verifyHelper == null) {
            verifyHelper = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    //验证成功后才做发送验证码处理
                    sendCodeIfMobileSet();
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    /**
     * 先检查手机号是否为空，不为空则发送验证码
     */
    private void sendCodeIfMobileSet() {
        if (TextUtils.isEmpty(mobile)) {
            showToast(ResourceUtils.getString(StringIds.phone_empty));
            return;
        }
        sendVerifyCode(mobile);
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int position, String title) {
                // Only position 2 closes the screen; other title bar clicks are ignored.
                if (position == 2) {
                    finish();
                }
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked after every edit with showTips false, so no dialogs appear while
                // typing and the button is dimmed to half alpha when disabled.
                if (isInputValid(false)) {
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1.0F);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.5F);
                }
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes spaces by splitting and rejoining, e.g. typing a space into "ab|c" at
                // start 2 gives "ab c", which is reset to "abc" with the cursor back at 2.
                if (s.toString().contains(" ")) {//过滤空格
                    String[] parts = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < parts.length; i++) {
                        sb.append(parts[i]);
                    }
                    // setText fires this watcher again, but the new text has no spaces, so the
                    // branch is skipped and the loop ends.
                    passwordInput.setText(sb.toString());
                    passwordInput.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isInputValid(false)) {
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1.0F);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.5F);
                }
                // Only a notice: a password over 12 characters still leaves the button enabled if
                // the other rules pass.
                if (s.length() > 12) {
                    DialogHelper.DialogHelperHolder.getInstance().showMessage(getContext(), getString(StringIds.password_too_long), DrawableRes2.ic_tip);
                }
            }
        });
        getCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        // Both buttons record a click first; without a verifier the code is sent directly,
        // skipping the captcha.
        if (v.getId() == IdRes.tv_get_code) {
            ClickTracker.holder.trackClick();
            //先进行验证，验证成功后再发送验证码
            if (verifyHelper != null)
                verifyHelper.show();
            else
                sendCodeIfMobileSet();
        } else if (v.getId() == IdRes.btn_submit) {
            ClickTracker.holder.trackClick();
            // showTips true makes the first failing rule show its message; nothing is sent unless
            // all rules pass.
            if (isInputValid(true)) {
                updatePassword(mobile, passwordInput.getText().toString(), token, codeInput.getText().toString());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the verifier built in initView once the screen is destroyed.
        if (verifyHelper != null) {
            verifyHelper.release();
        }
    }

    /**
     * The code must be exactly 6 characters that Integer.parseInt accepts, and the password at
     * least 6 characters; e.g. "12a456" fails the parse, and "123456" with "abcde" fails on
     * length. Rules are checked in that order and the first failure returns.
     */
    private boolean isInputValid(boolean showTips) {
        String verifyCode = codeInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (verifyCode.length() != 6) {
            if (showTips) {
                DialogHelper.DialogHelperHolder.getInstance().showMessage(getContext(), getString(StringIds.verify_code_invalid), DrawableRes2.ic_tip);
            }
            return false;
        } else {
            try {
                // The parsed value is discarded; only whether parsing throws matters.
                Integer.parseInt(verifyCode);
            } catch (NumberFormatException e) {
                if (showTips) {
                    DialogHelper.DialogHelperHolder.getInstance().showMessage(getContext(), getString(StringIds.verify_code_invalid), DrawableRes2.ic_tip);
                }
                return false;
            }
        }
        if (password.length() < 6) {
            if (showTips) {
                DialogHelper.DialogHelperHolder.getInstance().showMessage(getContext(), getString(StringIds.password_too_short), DrawableRes2.ic_tip);
            }
            return false;
        }
        return true;
    }

    public void sendVerifyCode(String mobile) {
        showLoading(ResourceUtils.getString(StringIds.sending_code));
        // On success the countdown is started on the get-code text and the code input, loading is
        // hidden, then the token is fetched; on failure the server message is shown, or a default
        // text when it is empty.
        userApi.sendSmsCode(mobile, areaNo, "3", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                showToast(ResourceUtils.getString(StringIds.code_sent));
                dialogHelper.startCountDown(getCodeText, codeInput, getResources());
                hideLoading();
                // The token is requested only after the SMS is confirmed sent, so it is set before
                // the user can enter the received code.
                fetchUserToken();
            }

            @Override
            public void onFailed(int code, String msg) {
                String errorMsg = TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.send_code_failed) : msg;
                showToast(errorMsg);
                hideLoading();
            }
        });
    }

    private void updatePassword(String mobile, String chg_password, String tk, String authCode) {
        // Both callbacks hide loading only while the activity is not finishing and post the same
        // update event, whatever the outcome.
        userApi.changePassword(mobile, chg_password, tk, authCode, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                pendingFlag = "1";
                if (!isFinishing()) {
                    hideLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showToast(ResourceUtils.getString(StringIds.password_changed));
                ImageCropActivity.this.finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                pendingFlag = "1";
                if (!isFinishing()) {
                    hideLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // A failure callback carrying code 200 is handled like success: toast and close.
                // Other codes show the server message or a default text.
                if (code == 200) {
                    showToast(ResourceUtils.getString(StringIds.password_changed));
                    ImageCropActivity.this.finish();
                } else {
                    String errorMsg = TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.change_password_failed) : msg;
                    showToast(errorMsg);
                }
            }
        });
    }

    private void fetchUserToken() {
        userApi.getUserInfo(new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The token is kept only when the activity is still alive and the returned value
                // is non-empty; otherwise the previous token stays.
                if (!isFinishing() && userInfo != null && !TextUtils.isEmpty(userInfo.getTk())) {
                    token = userInfo.getTk();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    hideLoading();
                }
            }
        });
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }
}
