/*
 * Runs a two-step phone sign-up screen: the account step takes an area code, phone number and SMS
 * code, and the profile step takes a nickname and password. Requesting a code calls
 * presenter.sendRegisterCode. Submitting the code calls verifyRegisterCode, and a token result
 * stores the registration token and phone number and then switches to the profile step. Submitting
 * the profile calls register with those stored values, then autoLogin. The auto-login result saves
 * the user, posts LiveEventBus events and closes the screen. The isProfileStep flag decides which
 * layouts are shown and what the back button does.
 */
package com.valnetra.sports.user.ui.login;

import picker.AreaPickerDialog;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.data.UserAreaNo;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.data.UserTk;
import com.valnetra.sports.user.ui.account.activity.DoTActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.ClickGuard;
import helper.DialogHelper;

import toast.ToastUtils;

import filter.MaxLengthInputFilter;
import filter.NoSpaceInputFilter;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.DrawableRes2;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import util.IdCardValidator;
import utils.NetworkUtils;
import util.StringUtils;

/**
 * The base class calls bindViews, bindListeners, handleClick and getLayoutId. bindListeners
 * subscribes to the presenter's LiveData results, and each result moves the screen to its next
 * step.
 */
public class EditDescriptionActivity extends SystemBarActivity {

    private TextView tipText;
    private ImageView backImage;
    private LinearLayout accountLayout;
    private LinearLayout profileLayout;
    private TextView titleText;
    private TextView areaCodeText;
    private TextView areaNameText;
    private TextView loginLinkText;
    private CommonEditText phoneEditText;
    private CommonEditText nicknameEditText;
    private CommonEditText codeEditText;
    private CommonEditText passwordEditText;
    private TextView getCodeButton;
    private TextView nicknameErrorText;
    private TextView phoneErrorText;
    private Button submitButton;
    private Button profileSubmitButton;
    private CheckBox agreeCheckBox;
    private TextView agreeErrorText;
    private TextView agreementLinkText;
    private LinearLayout codeLayout;


    /**
     * Gets its instance from DialogHelper's holder in bindViews and runs the get-code countdown on
     * getCodeButton.
     */
    private DialogHelper countdownHelper;
    private UserRegisterPresenter presenter;
    /**
     * When false, the account layouts are shown; when true, the profile layouts are.
     * updateStepView applies it, and handleClick reads it to decide what back does.
     */
    private boolean isProfileStep;
    private LayoutInflater layoutInflater;

    /**
     * These are compile-time String constants, which is what lets applyPhoneLengthFilter use them
     * as switch case labels.
     */
    private final String chinaCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode= "852";

    private PopupWindow areaPopup = null;
    private AreaPickerDialog areaPicker = null;
    /**
     * Holds the area code without a plus sign; it starts as the chinaCode value. It is sent with
     * every code, verify and phone-validation call, and is stamped onto the saved UserInfo.
     */
    private String areaCode = "86";
    /**
     * Set from the token result in onTokenReceived and passed to presenter.register, so the
     * profile step depends on a successful verification first.
     */
    private String registToken;
    /**
     * Captured with spaces stripped when the token arrives, so the phone number used by register
     * is the one that was verified, whatever the field holds later.
     */
    private String phoneNumber;
    private String password;
    /**
     * Mirrors the agreement checkbox through its listener; submitPhoneVerification sends the
     * verify request only while this is true.
     */
    private boolean agreed = true;

    /**
     * Clears every field and error text and re-checks the agreement box; the back button calls it
     * when leaving the profile step.
     */
    private void resetInputs() {
        phoneEditText.setText("");
        codeEditText.setText("");
        nicknameEditText.setText("");
        passwordEditText.setText("");
        // 清空错误提示
        agreeCheckBox.setChecked(true);
        phoneErrorText.setText("");
        nicknameErrorText.setText("");
        agreeCheckBox.setChecked(true);
    }

    /**
     * Picks the maximum character count for the phone field from the area code. For example, "852"
     * gives 10, "60" gives 12, and any unlisted code gives 22. LengthFilter counts every character
     * in the field, including any spaces, and setFilters replaces whatever filters the field had
     * before. The picker callback is where it is called.
     */
    private void applyPhoneLengthFilter(String code, EditText editText) {
        switch (code) {
            case chinaCode: // 中国
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case hongKongCode: // 香港
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case philippinesCode: // 菲律宾
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case malaysiaCode: // 马来西亚
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case cambodiaCode: // 柬埔寨
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default: // 其他地区
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});

                break;
        }
    }

    /**
     * The submit button is enabled only when both the phone and the code are non-blank after
     * trimming.
     */
    private void updateSubmitButton() {
        String phone = phoneEditText.getText().toString().trim();
        String code = codeEditText.getText().toString().trim();
        submitButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
    }

    @Override
    protected void bindListeners() {
        DimenUtils.INSTANCE.adjustBackIcon(backImage);
        backImage.setOnClickListener(this);

        if (loginLinkText != null) {
            loginLinkText.setOnClickListener(this);
        }
        areaCodeText.setOnClickListener(this);
        areaNameText.setOnClickListener(this);

        /*验证码*/
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        profileSubmitButton.setOnClickListener(this);

        agreementLinkText.setOnClickListener(this);

        layoutInflater = obtainLayoutInflater();
        // Unchecking only clears the flag; the agreement error text appears only when a submit
        // finds the box unchecked.
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                agreeErrorText.setVisibility(View.GONE);
                agreed=true;
            } else {
                agreed=false;
            }
        });


        // The get-code button starts out enabled; the text watchers re-evaluate it on each edit.
        setNextButtonEnabled(true);

        /**phoneEditText*/
        phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone watcher compares spaceless text. Validity is judged only once the
                // number is complete for the area. While it is incomplete the text stays in the
                // normal colour with no error, and a complete but invalid number turns red and
                // shows the input error.
                IdCardValidator.formatPhone(phoneEditText, s, start, before);
                // 验证手机号
                if (IdCardValidator.isPhoneComplete(areaCode, phoneEditText.getText().toString().replaceAll(" ", ""))) {
                    if (IdCardValidator.isValidPhone(areaCode, phoneEditText.getText().toString().replaceAll(" ", ""))){
                        phoneEditText.setTextColor(getResources().getColor(ColorIds.color_1e1e1e));
                        phoneErrorText.setText("");
                    }else {
                        phoneEditText.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
                        phoneErrorText.setText(ResourceUtils.getString(StringIds.phone_input_error));
                    }
                } else {
                    phoneEditText.setTextColor(getResources().getColor(ColorIds.color_1e1e1e));
                    phoneErrorText.setText("");
                }
                updateGetCodeButton();
                updateSubmitButton();
            }
        });

        /**codeEditText*/
        codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateGetCodeButton();
                updateSubmitButton();

            }

        });
        // Verification codes are limited to 6 characters.
        codeEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(6)});

        /*昵称设置*/
        nicknameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                trimProfileInputs();
            }
        });
        // The nickname field rejects spaces as they are typed. submitProfile also strips spaces
        // before its empty check.
        nicknameEditText.setFilters(new InputFilter[]{new NoSpaceInputFilter()});

        /*设置密码*/
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                trimProfileInputs();
            }
        });
        // Passwords are capped at 12 characters here, and submitProfile rejects anything shorter
        // than 6. That gives an accepted length of 6 to 12.
        passwordEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(12)});

        // A send failure clears the code field and re-enables the get-code button through
        // resetCodeInput, then shows the server message, or a default text if that is empty.
        presenter.sendCodeResult.observe(this, new LiveDataObserver<String>() {

            @Override
            public void onSuccess(String s) {
                ToastUtils.show(ResourceUtils.getString(StringIds.send_code_success));
            }

            @Override
            public void onError(int code, String e) {
                resetCodeInput();
                ToastUtils.show(TextUtils.isEmpty(e) ? ResourceUtils.getString(StringIds.send_code_failed) : e);
            }
        });

        // A successful verification switches the screen to the profile step; a failure shows the
        // error under the phone field.
        presenter.tokenResult.observe(this, new LiveDataObserver<UserTk>() {
            @Override
            public void onSuccess(UserTk data) {
                onTokenReceived(data);
            }

            @Override
            public void onError(int code, String e) {
                onTokenError(e);
            }
        });

        // On success the profile is saved and the auto-login request goes out. autoLoginResult
        // then saves the returned user again and closes the screen.
        presenter.registerResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The area code stays on this screen rather than in the response, so it is set on
                // the user before saving.
                if (data != null) {
                    data.setAreaNo(areaCode);
                    UserManager.saveUserInfo(data);
                }
                // The loading dialog shown for register stays up while auto-login runs;
                // onProfileSaved or onUserInfoError hides it.
                showLoading(ResourceUtils.getString(StringIds.logging_in));
                presenter.autoLogin();
            }
            @Override
            public void onError(int code, String e) {
                onUserInfoError(e);
            }
        });

        presenter.autoLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                onProfileSaved(userInfo);
            }

            @Override
            public void onError(int code, String e) {

                onUserInfoError(e);
            }
        });
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Uses a dark status-bar font at the colours the base class provides.
        ImmersionBar.with(this)
                .statusBarColor(statusBarColor())
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(navigationBarColor())
                .init();
    }

    private void initAreaPicker() {
        areaPicker = new AreaPickerDialog.Builder(this, new AreaPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo areaNo) {
                // getStateCode is turned into a string such as "63". The new length filter is
                // applied, the number field and error texts are cleared, and the agreement box is
                // re-checked.
                areaCode = areaNo.getStateCode() + "";
                applyPhoneLengthFilter(areaCode, phoneEditText);
                areaNameText.setText(areaNo.getZhName());
                areaCodeText.setText("+" + areaCode);
                phoneEditText.setText("");
                phoneErrorText.setText("");
                nicknameErrorText.setText("");
                agreeCheckBox.setChecked(true);
            }
        })
                .setNormalTextColor(ContextCompat.getColor(this, ColorIds.grey_99))
                .setSelectedTextColor(ContextCompat.getColor(this, ColorIds.color_ff3683FF))
                .setTitle(getString(StringIds.picker_title))
                .setSubTitle(getString(StringIds.picker_subtitle))
                .setCancelable(false)
                .build();
    }

    /**
     * Checks the network and phone validity before anything else, so no countdown starts for a bad
     * number.
     */
    private void requestVerificationCode() {
        phoneErrorText.setText("");
        if (!NetworkUtils.isConnected()) {
            showMessage("暂无网络");
            return;
        }
        String phone = phoneEditText.getText().toString().replace(" ", "");//去空格
        if (IdCardValidator.isValidPhone(areaCode, phone)) {
            // 执行验证码请求逻辑
            if (NetworkUtils.isConnected()) {
                // The countdown starts before the request is sent. A failed send then re-enables
                // the button through the sendCodeResult error path.
                countdownHelper.startCountdown(getCodeButton, phoneEditText, getResources());
                presenter.sendRegisterCode(phone, areaCode);//表示注册流程的验证码发送
            } else {
                ToastUtils.show(getString(StringIds.network_unavailable));
            }
        } else {
            // 显示手机号格式错误
            phoneEditText.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
            phoneErrorText.setText(getString(StringIds.phone_format_error));
        }
    }

    private void submitPhoneVerification() {
        phoneErrorText.setText("");
        // An unchecked box marks agreed false but does not stop the field checks below. Phone,
        // code and format errors are still reported, and only the final request is held back.
        if(!agreeCheckBox.isChecked()){
            agreeErrorText.setVisibility(View.VISIBLE);
            agreed=false;
        }
        String phone = phoneEditText.getText().toString().replace(" ", "");
        String code = codeEditText.getText().toString();
        if (!IdCardValidator.isValidPhone(areaCode, phone)) {
            phoneEditText.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
            phoneErrorText.setText(getString(StringIds.phone_format_error));
            return;
        }
        // An all-blank code gets its own message; a non-blank but malformed code is cleared so it
        // can be typed again.
        if (TextUtils.isEmpty(code.trim())) {
            phoneErrorText.setText("请输入验证码");
            return;
        }
        if (!IdCardValidator.isValidCode(code)) {
            phoneErrorText.setText(getString(StringIds.code_format_error));
            codeEditText.setText("");
            return;
        }
        if (!IdCardValidator.isValidPhone(areaCode, phone)) {
            phoneEditText.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
            phoneErrorText.setText(getString(StringIds.phone_format_error));
            return;
        }
        if(agreed){

            if (NetworkUtils.isConnected()) {
                showLoading(getString(StringIds.loading));
                // The result comes back through tokenResult, and its handlers hide the loading
                // dialog.
                presenter.verifyRegisterCode(phone, code, areaCode);
            } else {
                ToastUtils.show(getString(StringIds.network_unavailable));
            }
        }
    }

    /**
     * Validates the nickname, then the password, before calling register with the phone number and
     * token saved by onTokenReceived. For example, the password "abc" fails the length check, and
     * its error is shown in the nickname error text. Both messages share that one view.
     */
    private void submitProfile() {
        nicknameErrorText.setText("");
        String nickname = nicknameEditText.getText().toString().replace(" ", "");
        String password = passwordEditText.getText().toString().trim();

        if(TextUtils.isEmpty(nickname)){
            nicknameErrorText.setText("昵称为空，请重新输入");
            nicknameEditText.setText("");
            return;
        }
        // The check needs a non-empty password of at least 6 characters that also passes
        // isValidPassword; only then, with a connection, does register run.
        if (TextUtils.isEmpty(password) || password.length() < 6 || !IdCardValidator.isValidPassword(password)) {
            nicknameErrorText.setText(getString(StringIds.password_format_error));
        } else if (NetworkUtils.isConnected()) {
            showLoading(getString(StringIds.loading));
            presenter.register(phoneNumber, password, registToken, nickname);
        } else {
            ToastUtils.show(getString(StringIds.network_unavailable));
            return;
        }
        // The agreement error is shown here only when the profile is valid and a request was sent,
        // because the earlier error and offline branches leave the method.
        if(!agreeCheckBox.isChecked()){
            agreeErrorText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears the code and re-enables the get-code button, but only if a phone number is still
     * entered.
     */
    public void resetCodeInput() {
        codeEditText.setText("");
        if (!StringUtils.isEmpty(phoneEditText.getText().toString().trim())) {
            setNextButtonEnabled(true);
        }
    }

    public void onTokenError(String e) {
        hideLoading();
        if (!StringUtils.isEmpty(e)) {
            phoneErrorText.setText(e);
        }
        codeEditText.setText("");
    }

    /**
     * Hides loading and copies the spaceless phone number. It then flips to the profile step;
     * updateStepView hides the code and account views and re-enables the get-code button.
     */
    public void onTokenReceived(UserTk token) {
        registToken = token.getRegistTk();
        hideLoading();
        phoneNumber = phoneEditText.getText().toString().replace(" ", "");
        isProfileStep = true;
        updateStepView();
    }

    public void onUserInfoError(String e) {
        hideLoading();
        ToastUtils.show(e);
    }

    /**
     * Saves the user with the area code and posts the avatar only when the user is non-null.
     * KEY_UserLoginSuccess is posted even for null before the screen closes.
     */
    public void onProfileSaved(UserInfo userInfo) {
        password = passwordEditText.getText().toString().trim();
        hideLoading();
        if (userInfo != null) {
            userInfo.setAreaNo(areaCode);
            UserManager.saveUserInfo(userInfo);
            LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());
        }
        LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        onBackPressed();
    }

    /**
     * Switches the get-code button between its enabled colour and drawable and the skinned
     * disabled ones from ResourceHelper.
     */
    private void setNextButtonEnabled(boolean enabled) {
        if (enabled) {
            getCodeButton.setEnabled(true);
            getCodeButton.setTextColor(ContextCompat.getColor(this, ColorIds.colo_67B6FF));
            getCodeButton.setBackgroundResource(DrawableIds.bg_get_code_enabled);
        } else {
            getCodeButton.setEnabled(false);
            getCodeButton.setTextColor(ResourceHelper.getColor(this, ColorIds.skin_a8a6a3_66ffffff));
            getCodeButton.setBackground(ResourceHelper.getDrawable(this, DrawableIds.bg_get_code_disabled));
        }
    }

    /**
     * With no phone text, the button is disabled. With text, a tag that is the string "1" keeps it
     * disabled, and a null or any other tag enables it.
     */
    private void updateGetCodeButton() {
        if (!StringUtils.isEmpty(phoneEditText.getText().toString().trim())) {
            if (getCodeButton.getTag() == null) {
                setNextButtonEnabled(true);
            } else if (getCodeButton.getTag() == "1") {
                setNextButtonEnabled(false);
            } else {
                setNextButtonEnabled(true);
            }
        } else {
            setNextButtonEnabled(false);
        }
    }

    /**
     * Every view that depends on the step is set from the one flag. The title, back icon and
     * get-code state are refreshed at the same time.
     */
    private void updateStepView() {
        accountLayout.setVisibility(isProfileStep ? View.GONE : View.VISIBLE);
        profileLayout.setVisibility(isProfileStep ? View.VISIBLE : View.GONE);
        codeLayout.setVisibility(isProfileStep ? View.GONE : View.VISIBLE);
        loginLinkText.setVisibility(isProfileStep ? View.GONE : View.VISIBLE);
        titleText.setText(getString(isProfileStep ? StringIds.title_profile : StringIds.title_register));
        backImage.setImageDrawable(ContextCompat.getDrawable(this, isProfileStep ? DrawableRes2.ic_back_profile : DrawableRes2.ic_back_account));
        setNextButtonEnabled(true);
    }

    private void trimProfileInputs() {
        String nickname = nicknameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
    }

    @Override
    protected void bindViews() {

        backImage = findViewById(IdRes.iv_back);
        accountLayout = findViewById(IdRes.ll_account);
        profileLayout = findViewById(IdRes.ll_profile);
        titleText = findViewById(IdRes.tv_title);
        areaCodeText = findViewById(IdRes.tv_area_code);
        areaNameText = findViewById(IdRes.tv_area_name);
        loginLinkText = findViewById(IdRes.tv_login_link);
        phoneEditText = findViewById(IdRes.et_phone);
        nicknameEditText = findViewById(IdRes.et_nickname);
        codeEditText = findViewById(IdRes.et_code);
        passwordEditText = findViewById(IdRes.et_password);
        getCodeButton = findViewById(IdRes.tv_get_code);
        tipText = findViewById(IdRes.tv_tip);
        submitButton = findViewById(IdRes.btn_submit);
        profileSubmitButton = findViewById(IdRes.btn_profile_submit);
        agreementLinkText = findViewById(IdRes.tv_agreement);
        agreeCheckBox = findViewById(IdRes.cb_agree);
        codeLayout = findViewById(IdRes.ll_code);


        // Views must be bound before initAreaPicker runs, because its callback writes to the
        // phone, area and error views.
        countdownHelper = DialogHelper.DialogHelperHolder.getInstance();

        phoneErrorText = findViewById(IdRes.tv_phone_error);
        nicknameErrorText = findViewById(IdRes.tv_nickname_error);
        agreeErrorText = findViewById(IdRes.tv_agree_error);

        initAreaPicker();
    }

    @Override
    protected void handleClick(View view) {
        int id = view.getId();
        // ClickGuard filters rapid repeat taps per view id, so a double tap does not send two code
        // or register requests.
        if (!ClickGuard.isFastClick(id)) {
            if (id == IdRes.iv_back) {
                // On the profile step, back returns to the account step and clears all inputs.
                // Because the token and phone fields are not cleared, the next successful
                // verification replaces them.
                if (isProfileStep) {
                    resetInputs();
                    isProfileStep = false;
                    updateStepView();
                } else {
                    onBackPressed();
                }


            } else if (id == IdRes.tv_login_link) {
                // Opens the sign-in activity, then closes this screen and resets the step flag.
                Intent intent = new Intent(this, Activity1_singleInstance1.class);
                startActivity(intent);
                titleText.setText(getString(StringIds.title_register));
                onBackPressed();
                isProfileStep = false;
            } else if (id == IdRes.tv_area_code || id == IdRes.tv_area_name) {
                areaPicker.show();
            } else if (id == IdRes.tv_get_code) {
                requestVerificationCode();
            } else if (id == IdRes.btn_submit) {
                submitPhoneVerification();
            } else if (id == IdRes.btn_profile_submit) {
                submitProfile();
            } else if (id == IdRes.tv_agreement) {
                openAgreement();
            }

        }
    }
    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so this screen closes even if the base
        // class kept it.
        super.onBackPressed();
        finish();
    }
    private void openAgreement() {
        // Opens DoTActivity with argument 0 when the agreement link is tapped.
        DoTActivity.start(this, 0);
    }
    @Override
    protected void initExtras() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_edit_description;
    }

    @Override
    public void initPresenter() {
        // bindListeners reads the presenter's LiveData fields, so the presenter must be set before
        // it runs.
        presenter = obtainPresenter(UserRegisterPresenter.class);
    }
}
