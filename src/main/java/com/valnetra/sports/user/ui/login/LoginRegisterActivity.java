/*
 * Runs the phone login and registration screen, with two tabs: one signs in with an SMS code and
 * optional invite code, the other with a password. Clicks go through onClickView into clickLogin,
 * clickRequestVerifyCode or thirdLogin, which check the input and then call UserLoginPresenter.
 * The results come back through LiveData observers that initListeners registers. The fields
 * loginFlag, needVerifyFlag, phoneStr and messageStr carry the chosen mode and the captured input
 * from a click to the captcha callback or the result observers. Each successful path ends in
 * onLoginResult, which either fetches the full profile by token (onLoginSuccess then finishes the
 * screen) or opens SearchUsersActivity for a newly registered account.
 */
package com.valnetra.sports.user.ui.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import captcha.CaptchaVerifier;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import com.valnetra.sports.common.api.AgreementUrls;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.DomainManager;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.LoginParams;
import com.valnetra.sports.user.data.ThirdLoginData;
import com.valnetra.sports.user.ui.account.activity.SearchUsersActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import picker.AreaPickerDialog;

import app.callback.ClickTracker;

import app.dialog.ColorRes;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import resource.Resource;

import helper.DialogHelper;
import helper.FastClickGuard;

import logging.Logger;

import toast.ToastUtils;

import filter.MaxLengthFilter;

import skin.ResourceHelper;

import button.ButtonStyler;

import channel.ChannelReporter;

import skin.SkinManager;

import java.io.Serializable;
import java.util.Map;

import auth.ApiCallback;
import auth.ApiListener;
import auth.AuthResult;

import analytics.AnalyticsTracker;

import util.IdCardValidator;
import utils.NetworkUtils;
import storage.SpHelper;
import util.StringUtils;

import tab.TabSelectListener;

@Route(path = "/USER/LoginRegisterActivity")
public class LoginRegisterActivity extends SystemBarActivity {
    /**
     * Only the checked state of this box is read when the login button is pressed; agreeChecked
     * mirrors it.
     */
    private CheckBox agreeCheckBox;
    private TextView userAgreement;
    private TextView personalAgreement;
    /**
     * Shared countdown helper that initListeners fills in; it starts and stops the resend timer on
     * sendBtn.
     */
    private DialogHelper helper_textName;
    /**
     * false means the SMS-code tab is active and true means the password tab. This flag decides
     * which fields clickLogin, updateLoginButtonState and updateGetCodeButton look at.
     */
    private boolean loginFlag;
    private TextView errorText;
    /**
     * Optional request parameters read from the "params" extra in initData; they stay null when
     * the extra is missing or of another type, and are then passed on as null.
     */
    private LoginParams loginParams;
    private ImageView phOtherLogin1;
    private ImageView phOtherLogin2;
    private ImageView phOtherLogin3;
    private ImageView phOtherLogin4;
    /**
     * Holds the most recent third-party ApiCallback so that onActivityResult and the broadcast
     * Intent observer can hand their results to it.
     */
    private ApiCallback phContext;
    /**
     * Created once in bindViews; its success callback either logs in with the password or sends
     * the SMS code, depending on needVerifyFlag.
     */
    private CaptchaVerifier captchaVerifier;
    /**
     * Phone number with its spaces removed, captured when the user clicks; the captcha callback
     * reuses it later.
     */
    private String phoneStr;
    /**
     * Holds the password typed on the password tab, captured in clickLogin and used by
     * doPasswordLogin.
     */
    private String messageStr;
    private UserLoginPresenter userLoginPresenter1;
    private ImageView backView;
    private TextView topRightText;
    private SlidingTabLayout mSlidingTabLayout;
    private RelativeLayout g_layout_phone;
    private LinearLayout g_layout_account;
    private CommonEditText messageText_id;
    private CommonEditText inviteCodeText;
    private CommonEditText phoneText_id;
    private LoginPasswordEditTextWithoutLightLine a_registerTv;
    private TextView tipText;
    private TextView sendBtn;
    private TextView is_loginTextView;
    private Button loginLayout_id;
    private final String areaCodePh = "63";
    private final String areaCodeKh = "855";
    private final String areaCodeMy = "60";
    private final String areaCodeHk = "852";
    private AreaPickerDialog areaPickerDialog = null;
    /**
     * Dialing prefix sent with every code, login and send-code request and stored on the user in
     * onLoginSuccess.
     */
    private String areaCode = "86";
    /**
     * Set to false in clickLogin when the agreement box is unchecked; the agreement row's listener
     * keeps it in step with the box.
     */
    private boolean agreeChecked = true;
    private boolean fromAppointment = false;
    /**
     * Read from the GO_USER_LOGIN_CHANNEL extra; a value of 1 makes the login-success observer
     * also post KEY_INTENT_H5_ACTIVITIES, unless a third-party login already succeeded.
     */
    private int loginChannel = 0;
    private boolean thirdPartLoginSuccess = false;
    /**
     * Tells the captcha success callback what to run: true runs the password login, false sends
     * the SMS code.
     */
    private boolean needVerifyFlag = false;
    /**
     * Created with the looper of the thread that constructs the activity; it runs the delayed
     * finish and navigation tasks, and onDestroy clears it.
     */
    Handler uiHandler = new Handler();

    /**
     * The isFinishing check keeps a delayed call from dismissing the dialog or finishing twice
     * once the screen is already closing.
     */
    private void toDismissLoadingAndFinish() {
        if (!isFinishing()) {
            dismissLoadingDialog();
            finish();
        }
    }

    /**
     * Runs one second after a registration result (see onLoginResult). It logs two register events
     * and then opens the user search screen with the current area code.
     */
    private void toActivitySearchUsers(UserInfo userInfo) {
        if (!isFinishing()) {
            dismissLoadingDialog();
        }
        AnalyticsTracker.trackRegister(this.hostContext);
        AnalyticsTracker.trackEvent(this.hostContext, "AJ_register", ResourceUtils.getString(StringIds.event_register), ResourceUtils.getString(StringIds.event_register_success), 200);
        SearchUsersActivity.start(this, userInfo, this.areaCode);
    }

    /**
     * Uses the phone and password that clickLogin captured. It is called either directly or from
     * the captcha success callback after needVerifyFlag was set.
     */
    private void doPasswordLogin() {
        showLoadingWithMessage(getString(StringIds.loading_login));
        this.userLoginPresenter1.loginWithUsername(this.phoneStr, this.messageStr, this.areaCode);
    }

    /**
     * Sends a verification code once the phone number passes validation for the selected area
     * code. With a captcha verifier the code is sent only after the captcha succeeds;
     * needVerifyFlag is cleared so the callback takes the send-code branch.
     */
    private void clickRequestVerifyCode() {
        ClickTracker.TrackerHolder.track();
        if (!NetworkUtils.isConnected()) {
            showToast(ResourceUtils.getString(StringIds.network_error));
            return;
        }
        this.errorText.setText("");
        // The displayed phone text may contain spaces added while typing, so they are stripped
        // before validating and storing it.
        String phone = this.phoneStr = this.phoneText_id.getText().toString().replace(" ", "");
        if (IdCardValidator.isValidPhone(this.areaCode, phone)) {
            CaptchaVerifier verifier = this.captchaVerifier;
            if (verifier != null) {
                this.needVerifyFlag = false;
                verifier.verify();
            } else {
                this.userLoginPresenter1.sendCode(this.phoneStr, this.areaCode);
                this.helper_textName.startCountDown(this.sendBtn, this.phoneText_id, getResources());
            }
        } else {
            // An invalid number is shown in red with a format error, and no request is made.
            this.phoneText_id.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
            this.errorText.setText(getString(StringIds.phone_format_error));
        }
    }

    /**
     * Checks the form in order (agreement, phone, then the field for the active tab) and shows the
     * first failure in errorText or a toast. For example, an unchecked agreement stops everything
     * before the phone is even read.
     */
    private void clickLogin() {
        this.errorText.setText("");
        if (!this.agreeCheckBox.isChecked()) {
            ToastUtils.show(ResourceUtils.getString(StringIds.agree_protocol_tip));
            this.agreeChecked = false;
            return;
        }
        this.agreeChecked = true;
        String phone = this.phoneStr = this.phoneText_id.getText().toString().replace(" ", "");
        if (!IdCardValidator.isValidPhone(this.areaCode, phone)) {
            this.phoneText_id.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
            this.errorText.setText(getString(StringIds.phone_format_error));
            return;
        }
        if (this.loginFlag) {
            // The password must be non-empty, at least 6 characters and accepted by
            // isValidPassword. The field's 12-character input filter caps it from above, so
            // "abc12" is rejected and "abc123" may pass.
            if (TextUtils.isEmpty(this.messageStr = this.a_registerTv.getText().toString()) || this.messageStr.length() < 6 || !IdCardValidator.isValidPassword(this.messageStr)) {
                this.errorText.setText(getString(StringIds.password_format_error));
                return;
            }
            if (this.agreeChecked) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(getString(StringIds.network_unavailable));
                    return;
                }
                // The password login waits for captcha success. needVerifyFlag = true sends the
                // captcha callback into doPasswordLogin rather than into sending a code.
                CaptchaVerifier verifier = this.captchaVerifier;
                if (verifier != null) {
                    verifier.verify();
                    this.needVerifyFlag = true;
                } else {
                    doPasswordLogin();
                }
            }
        } else {
            String code = this.messageText_id.getText().toString();
            if (TextUtils.isEmpty(code.trim())) {
                this.errorText.setText(ResourceUtils.getString(StringIds.code_empty_tip));
                return;
            }
            // A malformed code is cleared so the user retypes it from scratch.
            if (!IdCardValidator.isValidCode(code)) {
                this.errorText.setText(ResourceUtils.getString(StringIds.code_format_error));
                this.messageText_id.setText("");
                return;
            }
            // The invite code is optional, but must be 4 to 10 characters when given
            if (!TextUtils.isEmpty(this.inviteCodeText.getText()) && (this.inviteCodeText.getText().length() < 4 || this.inviteCodeText.getText().length() > 10)) {
                this.errorText.setText(ResourceUtils.getString(StringIds.invite_code_length_error));
                return;
            }
            if (this.agreeChecked) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(getString(StringIds.network_unavailable));
                    return;
                }
                showLoadingWithMessage(getString(StringIds.loading_login));
                // The invite code text goes through as typed, including when it is empty.
                this.userLoginPresenter1.loginWithParams(this.phoneStr, code, this.areaCode, this.loginParams, this.inviteCodeText.getText().toString());
            }
        }
    }

    /**
     * true makes the send-code button tappable with the enabled colour and background; false greys
     * it out and disables it.
     */
    private void setSendCodeViewState(boolean flag) {
        if (flag) {
            this.sendBtn.setEnabled(true);
            this.sendBtn.setTextColor(ResourceHelper.getColor(this, ColorIds.colo_67B6FF));
            this.sendBtn.setBackground(ResourceHelper.getDrawable(this.hostContext, DrawableIds.bg_send_code_enabled));
        } else {
            this.sendBtn.setEnabled(false);
            this.sendBtn.setTextColor(ResourceHelper.getColor(this, ColorIds.skin_a8a6a3_66ffffff));
            this.sendBtn.setBackground(ResourceHelper.getDrawable(this.hostContext, DrawableIds.bg_send_code_disabled));
        }
    }

    /**
     * Acts only on the code tab when the phone field holds text. A tag equal to "1" disables the
     * button, and any other tag, null included, enables it.
     */
    private void updateGetCodeButton() {
        if (!StringUtils.isEmpty(this.phoneText_id.getText().toString().trim()) && !this.loginFlag) {
            if (this.sendBtn.getTag() == null) {
                setSendCodeViewState(true);
            } else if (this.sendBtn.getTag() == "1") {
                setSendCodeViewState(false);
            } else {
                setSendCodeViewState(true);
            }
        }
    }

    /**
     * type picks the third-party provider handled by ApiCallback; onClickView passes 7, 8, 9 or
     * 10. The loading dialog stays up after onSuccess until the thirdLoginResult observer
     * dismisses it.
     */
    private void thirdLogin(int type) {
        showLoadingWithMessage(getString(StringIds.loading_login));
        ApiCallback callback = new ApiCallback(this, type, new ApiListener() {
            @Override
            public void onError(int loginType, int code, String message) {
                LoginRegisterActivity.this.dismissLoadingDialog();
                // Falls back to a generic failure text when the provider gives no message.
                LoginRegisterActivity.this.showToastLong(!TextUtils.isEmpty(message) ? message : ResourceUtils.getString(StringIds.third_login_failed));
            }

            @Override
            public void onSuccess(int loginType, AuthResult result) {
                LoginRegisterActivity.this.userLoginPresenter1.loginWithThirdParty(result, loginType);
            }

            @Override
            public void onCancel(int loginType) {
                LoginRegisterActivity.this.dismissLoadingDialog();
            }
        });
        // Stored before login() starts so that results arriving through onActivityResult or the
        // broadcast observer reach this callback.
        this.phContext = callback;
        callback.login();
    }

    /**
     * Runs on every tab switch and empties both secret fields, the error line and the agreement
     * box, so the user must agree again after switching. The phone number is kept.
     */
    private void clearEmptyForm() {
        this.errorText.setText("");
        this.messageText_id.setText("");
        this.a_registerTv.setText("");
        this.agreeCheckBox.setChecked(false);
    }

    /**
     * Enables the login button only when the phone and the active tab's secret field (the password
     * on the password tab, the code otherwise) hold non-whitespace text. For example, a phone
     * number with an empty code keeps it disabled.
     */
    private void updateLoginButtonState() {
        if (this.loginFlag) {
            if (TextUtils.isEmpty(this.phoneText_id.getText().toString().trim()) || TextUtils.isEmpty(this.a_registerTv.getText().toString().trim())) {
                this.loginLayout_id.setEnabled(false);
            } else {
                this.loginLayout_id.setEnabled(true);
            }
        } else if (TextUtils.isEmpty(this.phoneText_id.getText().toString().trim()) || TextUtils.isEmpty(this.messageText_id.getText().toString().trim())) {
            this.loginLayout_id.setEnabled(false);
        } else {
            this.loginLayout_id.setEnabled(true);
        }
    }

    private void initTabData() {
        // Index 0 is the code-login title and index 1 the password-login title; the tab listener
        // below depends on this order.
        String[] strArr = {ResourceUtils.getString(StringIds.tab_code_login), ResourceUtils.getString(StringIds.password_login)};
        com.flyco.tablayout.SlidingTabLayoutFork.setTitles(this.mSlidingTabLayout, strArr);
        this.mSlidingTabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LoginRegisterActivity.this.clearEmptyForm();
                // Tab 0 is code login (loginFlag false) and tab 1 is password login.
                if (position == 0) {
                    LoginRegisterActivity.this.loginFlag = false;
                    LoginRegisterActivity.this.g_layout_account.setVisibility(View.VISIBLE);
                    LoginRegisterActivity.this.g_layout_phone.setVisibility(View.GONE);
                } else if (position == 1) {
                    LoginRegisterActivity.this.loginFlag = true;
                    LoginRegisterActivity.this.g_layout_account.setVisibility(View.GONE);
                    LoginRegisterActivity.this.g_layout_phone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
                ClickTracker.TrackerHolder.track();
                LoginRegisterActivity.this.clearEmptyForm();
                if (position == 0) {
                    LoginRegisterActivity.this.loginFlag = false;
                    LoginRegisterActivity.this.g_layout_account.setVisibility(View.VISIBLE);
                    LoginRegisterActivity.this.g_layout_phone.setVisibility(View.GONE);
                } else if (position == 1) {
                    LoginRegisterActivity.this.loginFlag = true;
                    LoginRegisterActivity.this.g_layout_account.setVisibility(View.GONE);
                    LoginRegisterActivity.this.g_layout_phone.setVisibility(View.VISIBLE);
                }
            }
        });
        ClickTracker.TrackerHolder.attach(this.mSlidingTabLayout);
    }

    /**
     * Receives the LOGIN_FINISH event; only a true value closes this screen.
     */
    private void onLoginFinishEvent(Boolean bool) {
        if (bool) {
            finish();
        }
    }

    /**
     * Last step of a non-registration login, reached from tokenLoginResult. It stamps the area
     * code on the user, saves it, and broadcasts the login and avatar events, plus the appointment
     * event when the screen was opened with the appointment extra. It finishes two seconds later.
     */
    public void onLoginSuccess(UserInfo userInfo) {
        userInfo.setAreaNo(this.areaCode);
        UserManager.saveUserInfo(userInfo);
        LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());
        if (this.fromAppointment) {
            LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
        }
        this.uiHandler.postDelayed(() -> toDismissLoadingAndFinish(), 2000L);
    }

    /**
     * Runs when sending a code fails: it clears the code field, re-enables sending if a phone is
     * entered, restores the button label and stops the countdown.
     */
    public void resetAfterSendFailed() {
        this.messageText_id.setText("");
        if (!StringUtils.isEmpty(this.phoneText_id.getText().toString().trim())) {
            setSendCodeViewState(true);
        }
        this.sendBtn.setText(getString(StringIds.get_code));
        this.helper_textName.stopCountDown();
    }

    /**
     * Wires every click target to onClickView, and adds text watchers that keep the phone colour,
     * the error line and the button states current. It also subscribes to event-bus keys and to
     * each presenter result stream, so it needs userLoginPresenter1 and the views that bindViews
     * looks up.
     */
    @Override
    protected void initListeners() {
        this.helper_textName = DialogHelper.DialogHelperHolder.getInstance();
        DimenUtils.Helper.fitStatusBar(this.backView);
        this.tipText.setTextColor(ResourceHelper.getColor(this.hostContext, ColorIds.skin_new_text_2c2a29_e6ffffff));
        this.backView.setOnClickListener(this);
        this.topRightText.setOnClickListener(this);
        this.tipText.setOnClickListener(this);
        this.sendBtn.setOnClickListener(this);
        this.is_loginTextView.setOnClickListener(this);
        this.loginLayout_id.setOnClickListener(this);
        this.userAgreement.setOnClickListener(this);
        this.personalAgreement.setOnClickListener(this);
        this.phOtherLogin4.setOnClickListener(this);
        this.phOtherLogin1.setOnClickListener(this);
        this.phOtherLogin2.setOnClickListener(this);
        this.phOtherLogin3.setOnClickListener(this);
        setSendCodeViewState(true);
        this.findViewById(IdRes.agree_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the agreement row flips the checkbox and stores its new
                // state in the flag.
                LoginRegisterActivity.this.agreeChecked = !LoginRegisterActivity.this.agreeCheckBox.isChecked();
                LoginRegisterActivity.this.agreeCheckBox.setChecked(LoginRegisterActivity.this.agreeChecked);
            }
        });
        this.phoneText_id.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is reformatted first, so the checks below strip spaces from the
                // re-read text. A complete but invalid number turns red with an error; a valid or
                // still-incomplete one returns to the normal colour with the error cleared.
                IdCardValidator.formatPhoneInput(LoginRegisterActivity.this.phoneText_id, s, start, before);
                if (IdCardValidator.isPhoneComplete(LoginRegisterActivity.this.areaCode, LoginRegisterActivity.this.phoneText_id.getText().toString().replaceAll(" ", ""))) {
                    if (!IdCardValidator.isValidPhone(LoginRegisterActivity.this.areaCode, LoginRegisterActivity.this.phoneText_id.getText().toString().replaceAll(" ", ""))) {
                        LoginRegisterActivity.this.phoneText_id.setTextColor(ResourceHelper.getColor(LoginRegisterActivity.this.hostContext, ColorIds.color_ff5d5d));
                        LoginRegisterActivity.this.errorText.setText(ResourceUtils.getString(StringIds.phone_input_error));
                    } else {
                        LoginRegisterActivity.this.phoneText_id.setTextColor(ResourceHelper.getColor(LoginRegisterActivity.this.hostContext, ColorIds.skin_2c2a29_e6ffffff));
                        LoginRegisterActivity.this.errorText.setText("");
                    }
                } else {
                    LoginRegisterActivity.this.phoneText_id.setTextColor(ResourceHelper.getColor(LoginRegisterActivity.this.hostContext, ColorIds.skin_2c2a29_e6ffffff));
                    LoginRegisterActivity.this.errorText.setText("");
                }
                LoginRegisterActivity.this.updateLoginButtonState();
            }
        });
        this.messageText_id.setTextColor(ResourceHelper.getColor(this.hostContext, ColorIds.skin_2c2a29_e6ffffff));
        // Caps the SMS code at 6 characters.
        this.messageText_id.setFilters(new InputFilter[]{new MaxLengthFilter(6)});
        this.messageText_id.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LoginRegisterActivity.this.updateGetCodeButton();
                LoginRegisterActivity.this.updateLoginButtonState();
            }
        });
        this.a_registerTv.setTextColor(ResourceHelper.getColor(this.hostContext, ColorIds.skin_2c2a29_e6ffffff));
        this.a_registerTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LoginRegisterActivity.this.updateGetCodeButton();
                LoginRegisterActivity.this.updateLoginButtonState();
            }
        });
        // Caps the password at 12 characters; with the 6-character minimum in clickLogin,
        // passwords are 6 to 12 characters long.
        this.a_registerTv.setFilters(new InputFilter[]{new MaxLengthFilter(12)});
        LiveEventBus.get("LOGIN_FINISH", Boolean.class).observe(this, finished -> onLoginFinishEvent(finished));
        // Any login success broadcast on this key closes the screen, including the one that
        // onLoginSuccess posts itself.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (LoginRegisterActivity.this.loginChannel == 1 && !LoginRegisterActivity.this.thirdPartLoginSuccess) {
                    LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).post(Boolean.TRUE);
                }
                LoginRegisterActivity.this.finish();
            }
        });
        // Forwards the incoming Intent only when the pending third-party callback was started with
        // type 7; results for other types are ignored here.
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                if (LoginRegisterActivity.this.phContext != null && LoginRegisterActivity.this.phContext.getLoginType() == 7) {
                    LoginRegisterActivity.this.phContext.handleIntent(intent);
                }
            }
        });
        this.userLoginPresenter1.thirdLoginResult.observe(this, new Observer<Resource<ThirdLoginData>>() {
            @Override
            public void onChanged(Resource<ThirdLoginData> resource) {
                LoginRegisterActivity.this.dismissLoadingDialog();
                if (resource.isSuccess()) {
                    ThirdLoginData data = resource.getData();
                    LoginRegisterActivity.this.thirdPartLoginSuccess = true;
                    AnalyticsTracker.trackEvent(LoginRegisterActivity.this.hostContext, "AJ_login", ResourceUtils.getString(StringIds.event_third_login), ResourceUtils.getString(StringIds.event_success), 200);
                    if (data.isIsBind()) {
                        LoginRegisterActivity.this.userLoginPresenter1.loginWithThirdData(data);
                    } else {
                        FeaturedActivity.launch(LoginRegisterActivity.this, data);
                    }
                } else {
                    int failedText = StringIds.login_failed;
                    LoginRegisterActivity.this.showToastLong(ResourceUtils.getString(failedText));
                    AnalyticsTracker.trackEvent(LoginRegisterActivity.this.hostContext, "AJ_login", ResourceUtils.getString(StringIds.event_third_login), ResourceUtils.getString(failedText), -100);
                }
            }
        });
        // A failed send resets the code UI and shows the server message, or a built-in fallback
        // when it is empty.
        this.userLoginPresenter1.sendCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String message) {
                LoginRegisterActivity.this.resetAfterSendFailed();
                ToastUtils.show(TextUtils.isEmpty(message) ? "网络开了小差,连接失败~" : message);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show("验证码发送成功！");
            }
        });
        this.userLoginPresenter1.passwordLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String message) {
                if (LoginRegisterActivity.this.isFinishing()) {
                    return;
                }
                // getData() carries the values of the failed request; handleLoginError gets them
                // so it can retry as login type 1. A wrong-typed entry throws, is printed and
                // skips the error display, but the analytics event below is still sent.
                if (getData() instanceof Map) {
                    try {
                        Map map = (Map) getData();
                        String phone = (String) map.get("KEY_PHONE_NUM");
                        String password = (String) map.get("KEY_PASSWORD");
                        String areaNo = (String) map.get("KEY_AREA_NO");
                        LoginParams params = (LoginParams) map.get("KEY_LOGIN_PARAMS");
                        if (TextUtils.isEmpty(message)) {
                            message = ResourceUtils.getString(StringIds.login_error_default);
                        }
                        LoginRegisterActivity.this.handleLoginError(1, phone, password, areaNo, params, code, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AnalyticsTracker.trackEvent(LoginRegisterActivity.this.getActivityContext(), "AJ_login", ResourceUtils.getString(StringIds.event_code_login), message, code);
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getToken())) {
                        // The token is stored before onLoginResult so that the follow-up
                        // loginWithToken call can use it.
                        UserManager.setToken(data.getToken());
                    }
                    LoginRegisterActivity.this.onLoginResult(data);
                }
            }
        });
        this.userLoginPresenter1.usernameLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String message) {
                if (LoginRegisterActivity.this.isFinishing()) {
                    return;
                }
                // Same recovery as above, but with username-keyed values and login type 0, so a
                // confirmed retry goes through loginWithUsernameInternal.
                if (getData() instanceof Map) {
                    try {
                        Map map = (Map) getData();
                        String username = (String) map.get("KEY_USERNAME");
                        String password = (String) map.get("KEY_PASSWORD");
                        String areaNo = (String) map.get("KEY_AREA_NO");
                        if (TextUtils.isEmpty(message)) {
                            message = ResourceUtils.getString(StringIds.login_error_default);
                        }
                        LoginRegisterActivity.this.handleLoginError(0, username, password, areaNo, null, code, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AnalyticsTracker.trackEvent(LoginRegisterActivity.this.getActivityContext(), "AJ_login", ResourceUtils.getString(StringIds.password_login), message, code);
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data == null) {
                    return;
                }
                // While the screen is open the normal result flow runs; if it is already
                // finishing, the user is only saved and the success event is still broadcast.
                if (!LoginRegisterActivity.this.isFinishing()) {
                    LoginRegisterActivity.this.onLoginResult(data);
                    AnalyticsTracker.trackEvent(LoginRegisterActivity.this.getActivityContext(), "AJ_login", ResourceUtils.getString(StringIds.password_login), ResourceUtils.getString(StringIds.event_success), 200);
                    return;
                }
                UserManager.saveUserInfo(data);
                LiveEventBus.get("KEY_UserLoginSuccess").post(data);
            }
        });
        this.userLoginPresenter1.tokenLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(message);
                LoginRegisterActivity.this.dismissLoadingDialog();
                LoginRegisterActivity.this.finish();
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    LoginRegisterActivity.this.onLoginSuccess(data);
                }
            }
        });
        this.userLoginPresenter1.thirdPartyLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String message) {
                LoginRegisterActivity.this.showToastLong(message);
                Logger.log("0xAuth/hw", ResourceUtils.getString(StringIds.login_failed));
            }

            @Override
            public void onSuccess(UserInfo data) {
                // Second stage of a third-party login: an optional token is stored and the common
                // result flow follows.
                if (!TextUtils.isEmpty(data.getToken())) {
                    UserManager.setToken(data.getToken());
                }
                Logger.log("0xAuth/hw", ResourceUtils.getString(StringIds.event_success));
                LoginRegisterActivity.this.onLoginResult(data);
            }
        });
        ButtonStyler.applyStyle(this.sendBtn);
        ButtonStyler.applyStyle(this.loginLayout_id);
    }

    /**
     * Shared end point of every login path. It saves the user and stops the presenter's pending
     * requests. Then it branches on getIsRes(): any value other than "1", null included, fetches
     * the full profile by token. "1" reports the channel, clears the code field and opens
     * SearchUsersActivity after one second.
     */
    public void onLoginResult(final UserInfo userInfo) {
        UserManager.saveUserInfo(userInfo);
        this.userLoginPresenter1.stopRequests();
        if (userInfo.getIsRes() == null || !userInfo.getIsRes().equals("1")) {
            AnalyticsTracker.trackEvent(this.hostContext, "AJ_login", ResourceUtils.getString(StringIds.event_code_login), ResourceUtils.getString(StringIds.event_success), 200);
            showLoadingWithMessage(ResourceUtils.getString(StringIds.loading_user_info));
            this.userLoginPresenter1.loginWithToken();
            return;
        }
        // The channel report uses the current API base URL, the request headers and the app
        // channel value from ApiClient.
        ChannelReporter.report(this, DomainManager.getInstance().getApiBaseUrl(), ApiClient.getHeadMap(), ApiClient.getAppChannelValue());
        this.messageText_id.setText("");
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginRegisterActivity.this.toActivitySearchUsers(userInfo);
            }
        }, 1000L);
        // The stored channel number is reported with the new user's uid only when it is non-empty.
        String channelNum = SpHelper.getString("SP_CHANNEL_NUM");
        if (!TextUtils.isEmpty(channelNum)) {
            this.userLoginPresenter1.reportChannel(channelNum, String.valueOf(userInfo.getUid()));
        }
    }

    @Override
    protected void initImmersionBar() {
        // Night mode uses light status-bar icons over a dark navigation bar, and day mode uses
        // dark icons over a white one.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).navigationBarColor(ColorRes.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorRes.white).init();
        }
    }

    /**
     * loginType 0 retries through the username login and 1 through the parameterised login. For
     * any status code other than the confirm case below, it clears the code and password fields
     * and shows the message, or a generic request-failed text when it is empty.
     */
    protected void handleLoginError(final int loginType, final String account, final String password, final String areaNo, final LoginParams params, int statusCode, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = ResourceUtils.getString(StringIds.request_failed);
        }
        dismissLoadingDialog();
        // Error 132007 asks the user to confirm before the login is retried with the force flag
        if (statusCode == 132007) {
            final CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getString(StringIds.login_confirm_message));
            commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    CommonDialog commonDialog2 = commonDialog;
                    if (commonDialog2 != null) {
                        commonDialog2.dismiss();
                    }
                    int type = loginType;
                    if (type == 0) {
                        LoginRegisterActivity.this.showLoadingWithMessage(LoginRegisterActivity.this.getString(StringIds.loading_login));
                        LoginRegisterActivity.this.userLoginPresenter1.loginWithUsernameInternal(account, password, areaNo, true);
                    } else if (type == 1) {
                        LoginRegisterActivity.this.showLoadingWithMessage(LoginRegisterActivity.this.getString(StringIds.loading_login));
                        // The invite code is read again from the field when the user confirms, not
                        // taken from the failed request.
                        LoginRegisterActivity.this.userLoginPresenter1.loginWithParamsInternal(account, password, areaNo, params, true, LoginRegisterActivity.this.inviteCodeText.getText().toString());
                    }
                }

                @Override
                public void cancel() {
                    CommonDialog commonDialog2 = commonDialog;
                    if (commonDialog2 != null) {
                        commonDialog2.dismiss();
                    }
                }
            });
            commonDialog.show();
            // The button texts are set after show().
            commonDialog.setConfirmText(ResourceUtils.getString(StringIds.dialog_confirm));
            commonDialog.setCancelText(ResourceUtils.getString(StringIds.dialog_cancel));
            return;
        }
        this.messageText_id.setText("");
        this.a_registerTv.setText("");
        this.errorText.setText(errorMsg);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is missing, which never triggers the loginChannel == 1
            // branch.
            this.loginChannel = intent.getIntExtra("GO_USER_LOGIN_CHANNEL", 0);
        }
    }

    // initListeners() observes the presenter, and SystemBarActivity runs it before initData().
    @Override
    protected void initPresenter() {
        this.userLoginPresenter1 = obtainPresenter(UserLoginPresenter.class);
    }

    @Override
    public void initData() {
        // A missing or differently typed "params" extra leaves loginParams null.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra instanceof LoginParams) {
                this.loginParams = (LoginParams) serializableExtra;
            }
        }
    }

    @Override
    protected void bindViews() {
        // The verifier is built only once, so calling bindViews again keeps the existing instance
        // and its callback.
        if (this.captchaVerifier == null) {
            this.captchaVerifier = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    // The flag is reset before the password login so that a later captcha success
                    // sends a code by default. Captcha failures are ignored and leave the form as
                    // it is.
                    if (LoginRegisterActivity.this.needVerifyFlag) {
                        LoginRegisterActivity.this.needVerifyFlag = false;
                        LoginRegisterActivity.this.doPasswordLogin();
                    } else {
                        LoginRegisterActivity.this.userLoginPresenter1.sendCode(LoginRegisterActivity.this.phoneStr, LoginRegisterActivity.this.areaCode);
                        LoginRegisterActivity.this.helper_textName.startCountDown(LoginRegisterActivity.this.sendBtn, LoginRegisterActivity.this.phoneText_id, LoginRegisterActivity.this.getResources());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
        AnalyticsTracker.trackPage(this.hostContext, "", -1, "login");
        this.backView = findViewById(IdRes.iv_back);
        this.topRightText = findViewById(IdRes.tv_top_right);
        this.mSlidingTabLayout = findViewById(IdRes.tab_layout);
        this.g_layout_account = findViewById(IdRes.ll_code_login);
        this.g_layout_phone = findViewById(IdRes.rl_password_login);
        this.phoneText_id = findViewById(IdRes.et_phone);
        this.messageText_id = findViewById(IdRes.et_code);
        this.inviteCodeText = findViewById(IdRes.et_invite_code);
        this.tipText = findViewById(IdRes.tv_tip);
        this.sendBtn = findViewById(IdRes.tv_send_code);
        this.a_registerTv = findViewById(IdRes.et_password);
        this.is_loginTextView = findViewById(IdRes.tv_coop_center);
        this.loginLayout_id = findViewById(IdRes.btn_login);
        this.userAgreement = findViewById(IdRes.tv_user_agreement);
        this.personalAgreement = findViewById(IdRes.tv_privacy_policy);
        this.agreeCheckBox = findViewById(IdRes.cb_agree);
        this.errorText = findViewById(IdRes.tv_error);
        // Tabs are set up right after the two layouts they toggle have been looked up.
        initTabData();
        LinearLayout linearLayout = findViewById(IdRes.ll_third_login);
        this.phOtherLogin1 = linearLayout.findViewById(IdRes.iv_other_login_1);
        this.phOtherLogin2 = linearLayout.findViewById(IdRes.iv_other_login_2);
        this.phOtherLogin3 = linearLayout.findViewById(IdRes.iv_other_login_3);
        this.phOtherLogin4 = linearLayout.findViewById(IdRes.iv_other_login_4);
        // The fourth third-party icon is shown only in the "F1" flavor; otherwise it keeps the
        // layout's visibility.
        if (ResourceUtils.getFlavor().equals("F1")) {
            this.phOtherLogin4.setVisibility(View.VISIBLE);
        }
        // Broadcasts that this screen has opened; the matching closing event is posted in onPause.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).post(Boolean.TRUE);
        Intent intent = getIntent();
        if (intent != null) {
            this.fromAppointment = intent.getBooleanExtra("appointment", false);
        }
    }

    @Override
    protected void onClickView(View view) {
        int clickId = view.getId();
        // The guard is checked per view id, so a quick second tap on the same control is dropped.
        // The top-right text and the tip text have no action here.
        if (!FastClickGuard.isFastClick(clickId)) {
            if (clickId == IdRes.iv_back) {
                onBackPressed();
            } else if (clickId != IdRes.tv_top_right && clickId != IdRes.tv_tip) {
                if (clickId == IdRes.tv_send_code) {
                    clickRequestVerifyCode();
                } else if (clickId == IdRes.tv_user_agreement) {
                    openUserAgreement();
                } else if (clickId == IdRes.tv_privacy_policy) {
                    openPrivacyPolicy();
                } else if (clickId == IdRes.btn_login) {
                    ClickTracker.TrackerHolder.track();
                    clickLogin();
                } else if (clickId == IdRes.tv_coop_center) {
                    startActivity(new Intent(this, WebViewCoopCenterActivity.class));
                } else if (clickId == IdRes.iv_other_login_1) {
                    thirdLogin(8);
                } else if (clickId == IdRes.iv_other_login_4) {
                    thirdLogin(9);
                } else if (clickId == IdRes.iv_other_login_3) {
                    thirdLogin(10);
                } else if (clickId == IdRes.iv_other_login_2) {
                    thirdLogin(7);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10087 forwards the result data, null included, to the pending third-party
        // callback. Request 1122 with RESULT_OK and a UserInfo under "bind_data_return" enters
        // onLoginResult. Request 1100 with RESULT_OK closes the screen. Other results are ignored.
        if (requestCode == 10087) {
            ApiCallback callback = this.phContext;
            if (callback != null) {
                callback.handleIntent(data);
            }
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Parcelable parcelableExtra = data.getParcelableExtra("bind_data_return");
            if (parcelableExtra instanceof UserInfo) {
                onLoginResult((UserInfo) parcelableExtra);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1100) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Passes configuration changes on to the captcha view.
        if (this.captchaVerifier != null) {
            this.captchaVerifier.onConfigurationChanged(configuration);
        }
    }

    @Override
    protected void onDestroy() {
        // The tab listener is detached before teardown so that a late tab callback cannot reach
        // the cleared form.
        this.mSlidingTabLayout.setOnTabSelectListener(null);
        super.onDestroy();
        this.userLoginPresenter1 = null;
        Handler handler = this.uiHandler;
        if (handler != null) {
            // Removing all pending messages cancels the delayed navigation and finish tasks, so
            // they cannot run against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            this.uiHandler = null;
        }
        if (this.captchaVerifier != null) {
            this.captchaVerifier.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause that ends the screen sends the finish event; an ordinary pause, such as
        // opening another screen, does not.
        if (isFinishing()) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(Boolean.TRUE);
        }
    }

    private void openPrivacyPolicy() {
        // Opens the privacy policy page in the in-app web screen, titled with its localized name.
        WebActivity.openWeb(this.hostContext, AgreementUrls.getPrivacyPolicyUrl(), ResourceUtils.getString(StringIds.privacy_policy), true, 0);
    }

    private void openUserAgreement() {
        WebActivity.openWeb(this.hostContext, AgreementUrls.getUserAgreementUrl(), ResourceUtils.getString(StringIds.user_agreement), true, 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_login_register;
    }

    @Override
    protected void afterViews() {
    }
}
