/*
 * Binds a phone number to a third-party login. The screen reads a ThirdLoginData extra and lets
 * the user pick an area code. It checks the number as it is typed, then requests an SMS code,
 * going through a captcha check when a verifier exists. Finally it submits the number, code, area
 * code and login payload to ThirdBindPhoneVM. The view model's two LiveData results are handled by
 * observers registered in setupListeners, and a successful bind hands the UserInfo back to the
 * caller through setResult before finishing. The countryCode field is shared state read by the
 * live check, the length filter, the send path and the submit path. setupListeners uses views from
 * bindViews and the view model from initViewModel, so both must already have run.
 */
package com.valnetra.sports.user.ui.login;

import picker.AreaPickerDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import captcha.CaptchaVerifier;

import com.valnetra.sports.baselib.data.UserAreaNo;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.baselib.widget.FinishImageView;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.user.data.ThirdLoginData;
import com.valnetra.sports.user.ui.presenter.ThirdBindPhoneVM;
import com.gyf.immersionbar.ImmersionBar;

import resource.Resource;

import helper.DialogHelper;
import helper.FastClickChecker;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import filter.LimitInputFilter;

import toast.ToastUtils;

import java.io.Serializable;

import util.IdCardValidator;
import utils.NetworkUtils;
import util.StringUtils;

/**
 * The four area-code fields are final and initialised with literals, which makes them constant
 * variables. That is what lets applyLengthFilter use them as switch case labels, so they must stay
 * that way.
 */
public class FeaturedActivity extends SystemBarActivity {
    /** Philippines. */
    private final String philippinesCode="63";
    /** Cambodia. */
    private final String cambodiaCode = "855";
    /** Malaysia. */
    private final String malaysiaCode="60";
    /** Hong Kong. */
    private final String hkCode="852";

    /**
     * Shared instance taken from DialogHelperHolder in setupListeners. Each SMS request calls its
     * startCountdown with the send button, the phone field and the resources.
     */
    private DialogHelper smsTimer;

    /**
     * The {@link UserInfo} that's returned to the original activity.
     */
    public static final String EXTRA_BIND_DATA_RETURN = "bind_data_return";

    /**
     * Serializable extra carrying the third-party login payload that feeds {@link ThirdBindPhoneVM}.
     */
    public static final String EXTRA_THIRD_LOGIN_RETURN = "third_login_return";

    private CommonEditText phoneInput;
    private CommonEditText codeInput;
    private TextView sendCodeButton;
    private TextView submitButton;
    private FinishImageView closeButton;
    private ThirdBindPhoneVM viewModel;
    private ThirdLoginData thirdLoginData;

    /**
     * Stays null until bindViews calls initAreaPicker. handleClick shows it, so an area click
     * before bindViews would fail.
     */
    private AreaPickerDialog areaPicker=null;

    /**
     * Area code without the plus sign, starting as "86". Only the area picker changes it. The live
     * format check, applyLengthFilter, sendCode and bindThirdPhone all read it.
     */
    private String countryCode="86";
    private LinearLayout areaSelector;
    private TextView areaNameView;

    /**
     * Left empty on purpose; the intent is parsed in readIntentData instead.
     */
    @Override
    protected void initExtras() {
    }

    /**
     * Launches this activity.
     *
     * @param activity       the source activity
     * @param thirdLoginData payload from the third-party login
     */
    public static void launch(Activity activity, ThirdLoginData thirdLoginData) {
        // The extra is read back with getSerializableExtra and an instanceof ThirdLoginData test.
        // The payload therefore has to arrive as a Serializable ThirdLoginData, or readIntentData
        // closes the screen.
        Intent intent = new Intent(activity, FeaturedActivity.class);
        intent.putExtra(EXTRA_THIRD_LOGIN_RETURN, thirdLoginData);
        // The caller's onActivityResult receives request code 1122. On success, the UserInfo sits
        // under EXTRA_BIND_DATA_RETURN with RESULT_OK.
        activity.startActivityForResult(intent, 1122);
    }

    @Override
    protected void setupListeners() {
        // Assigned here, before any click can reach sendVerificationCode or the captcha callback,
        // since both call startCountdown on it.
        smsTimer = DialogHelper.DialogHelperHolder.getInstance();

        // The activity itself is the click listener for all four views. Their ids are told apart
        // in handleClick.
        areaSelector.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The send button starts enabled. Afterwards it is updated only by refreshSendCodeState,
        // and only when the code field changes.
        setSendCodeEnabled(true);

        phoneInput.addTextChangedListener(new SimpleTextWatcher(){
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // formatInput rewrites the field as the user types. That is why each check below
                // removes spaces first: for example, "138 0013 8000" is checked as "13800138000".
                IdCardValidator.formatInput(phoneInput, s, start, before);
                // The format is judged only once isLengthValid accepts the spaceless number. A
                // number still being typed is shown in the neutral colour, and any old message is
                // cleared with showMessage("").
                if(IdCardValidator.isLengthValid(countryCode,phoneInput.getText().toString().replaceAll(" ",""))){
                    if(!IdCardValidator.isValidPhone(countryCode,phoneInput.getText().toString().replaceAll(" ",""))){
                        phoneInput.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
                        showMessage(ResourceUtils.getStringRes(StringIds.phone_format_error));
                    }else{
                        phoneInput.setTextColor(getResources().getColor(ColorIds.color_1e1e1e));
                        showMessage("");
                    }
                }else{
                    phoneInput.setTextColor(getResources().getColor(ColorIds.color_1e1e1e));
                    showMessage("");
                }
                // Runs after every phone edit so the submit button follows both fields.
                updateSubmitState();
            }
        });


        // The code field is capped with LimitInputFilter(6). Only the code's presence and
        // isValidCode are checked later.
        codeInput.setFilters(new InputFilter[]{new LimitInputFilter(6)});
        codeInput.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send-code state is refreshed on code edits, not on phone edits.
                refreshSendCodeState();
                updateSubmitState();
            }
        });

        // Handles the result of bindThirdPhone. It hides the loading view that submitBinding
        // showed. On success, finishWithUserInfo closes the screen; otherwise the server message
        // is shown and the user can retry.
        viewModel.bindResult.observe(this, new Observer<Resource<UserInfo>>() {
            @Override
            public void onChanged(Resource<UserInfo> userInfoResource) {
                hideLoading();
                if (userInfoResource.isSuccess()) {
                    finishWithUserInfo(userInfoResource.getData());
                } else {
                    showMessage(userInfoResource.getMessage());
                }
            }
        });

        // Only reports the outcome. The countdown was already started when the request was made,
        // in sendVerificationCode or the captcha callback.
        viewModel.sendCodeResult.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                if (booleanResource.isSuccess()) {
                    showMessage(ResourceUtils.getStringRes(StringIds.code_sent));
                } else {
                    showMessage(booleanResource.getMessage());
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // The status bar is transparent with a light font. The navigation bar takes the colour
        // from the base class's getStatusBarColor.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // With no intent the method just returns and leaves thirdLoginData null. A missing extra
        // or an extra of another type shows login_data_missing and finishes instead.
        if (getIntent() == null) {
            return;
        }
        Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_THIRD_LOGIN_RETURN);
        if (serializableExtra != null && serializableExtra instanceof ThirdLoginData) {
            thirdLoginData = (ThirdLoginData) serializableExtra;
        } else {
            showMessage(ResourceUtils.getStringRes(StringIds.login_data_missing));
            finish();
        }
    }

    @Override
    protected void bindViews() {
        // Created before the views are looked up. On a pass it sends the code for pendingPhone,
        // which sendVerificationCode stored before showing the captcha, and starts the countdown.
        // On failure nothing is sent and no countdown starts, so the user can tap send again.
        captchaHelper = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
            @Override public void onSuccess() {
                viewModel.sendCode(pendingPhone,countryCode);
                smsTimer.startCountdown(sendCodeButton, phoneInput, getResources());
            }

            @Override public void onFailed(int code, String message) { }
        });

        // The title text view sits inside the shared title_bar layout, so it is found through that
        // container and restyled at 18sp in black.
        ConstraintLayout constraintLayout = findViewById(IdRes.title_bar);
        TextView titleTv = constraintLayout.findViewById(IdRes.title_text);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setTextColor(ContextCompat.getColor(this, ColorIds.black));
        titleTv.setText(ResourceUtils.getStringRes(StringIds.bind_phone_title));
        // The close button is the title bar's back view, so its click arrives as IdRes.title_back
        // in handleClick.
        closeButton = constraintLayout.findViewById(IdRes.title_back);

        areaSelector =  findViewById(IdRes.area_selector);
        areaNameView = findViewById(IdRes.area_name);
        areaCodeView = findViewById(IdRes.area_code);

        phoneInput = findViewById(IdRes.phone_input);
        codeInput = findViewById(IdRes.code_input);
        sendCodeButton = findViewById(IdRes.send_code);
        submitButton = findViewById(IdRes.submit);
        // The picker is built last, after the views its selection listener writes to have been
        // assigned.
        initAreaPicker();
    }

    /**
     * Shows the selected area code with a leading "+". It is written only by the picker listener.
     */
    private TextView areaCodeView;


    /**
     * Builds the picker once and reuses it. setCancelable(false) means it can't be dismissed with
     * the back button. A selection sets countryCode, applies the matching length limit, updates
     * both area labels, and empties the phone and code fields. For example, a state code of 60
     * gives countryCode "60", a limit of 12, the label "+60", and two cleared fields.
     */
    private void initAreaPicker(){
        areaPicker=new AreaPickerDialog.Builder(FeaturedActivity.this, new AreaPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo areaNo) {
                countryCode=""+areaNo.getStateCode();
                applyLengthFilter(countryCode);
                areaNameView.setText(areaNo.getZhName());
                areaCodeView.setText("+"+countryCode);
                phoneInput.setText("");
                clearCodeInput();
            }
        })
                .setTitleColor(ContextCompat.getColor( FeaturedActivity.this,ColorIds.grey_99))
                .setConfirmColor(ContextCompat.getColor( FeaturedActivity.this,ColorIds.color_cb9a66))
                .setTitle(getString(StringIds.area_picker_title))
                .setConfirmText(getString(StringIds.area_picker_confirm))
                .setCancelable(false)
                .build();
    }

    /**
     * The limit applies to the text as displayed, so any spaces inserted by formatInput count
     * toward it. It replaces any filters already on phoneInput. For example, "852" and "855" allow
     * 10 characters, "60" allows 12, "63" and "86" allow 13, and any other code allows 22.
     */
    private void applyLengthFilter(String countryCode) {
        int maxLength;
        switch (countryCode) {
            case malaysiaCode: // Malaysia
                maxLength = 12;
                break;
            case philippinesCode: // Philippines
            case "86": // Mainland
                maxLength = 13;
                break;
            case hkCode: // Hong Kong
            case cambodiaCode: // Cambodia
                maxLength = 10;
                break;
            default:
                maxLength = 22;
                break;
        }
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Requires only that both trimmed fields are non-empty. Format checks are left to
     * submitBinding, so an enabled button can still be refused there.
     */
    private void updateSubmitState() {
        String login = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();

        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(code)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }


    /**
     * The checks run in this order: phone format, code present, code format (clearing the field
     * when it fails), then network. Only after all pass does it show the loading view and call
     * bindThirdPhone. The phone is sent without spaces. The code is sent as typed; trimming is
     * used only for the emptiness test.
     */
    private void submitBinding() {
        String account = phoneInput.getText().toString();
        account=account.replace(" ","");
        if(!IdCardValidator.isValidPhone(countryCode,account)){
            // The error colour is set directly here. The phone text watcher puts back the neutral
            // or error resource colour on the next edit.
            phoneInput.setTextColor(Color.parseColor("#e8546d"));
            showMessage(getString(StringIds.phone_invalid));
            return;
        }
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code.trim())) {
            showMessage(ResourceUtils.getStringRes(StringIds.code_empty));
            return;
        }
        if (!IdCardValidator.isValidCode(code)) {
            showMessage(ResourceUtils.getStringRes(StringIds.code_invalid));
            codeInput.setText("");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(getString(StringIds.submit_no_network));
            return;
        }
        showLoading(getString(StringIds.binding_loading));
        viewModel.bindThirdPhone(account, code,countryCode, thirdLoginData);
    }

    /**
     * The network is checked before anything is read, so an offline tap leaves pendingPhone
     * unchanged. The spaceless number is kept in a field because, when a captcha exists, the send
     * happens later in its onSuccess callback.
     */
    private void sendVerificationCode() {
        if (!NetworkUtils.isNetworkAvailable()) {
            showError(ResourceUtils.getStringRes(StringIds.send_code_no_network));
            return;
        }
        pendingPhone = phoneInput.getText().toString();
        pendingPhone=pendingPhone.replace(" ","");
        if (!IdCardValidator.isValidPhone(countryCode, pendingPhone)) {
            phoneInput.setTextColor(getResources().getColor(ColorIds.color_ff5d5d));
            showMessage(getString(StringIds.phone_invalid));
            return;
        }
        if (captchaHelper != null) {
            captchaHelper.show();
        } else {
            viewModel.sendCode(pendingPhone,countryCode);
            smsTimer.startCountdown(sendCodeButton,phoneInput,getResources());
        }
    }

    /*******************************************自定义验证码********************************************/
    private CaptchaVerifier captchaHelper;
    private String pendingPhone;
    private void setSendCodeEnabled(boolean enabled) {
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ContextCompat.getColor(this,ColorIds.color_49b7fe));
            sendCodeButton.setBackgroundResource(DrawableIds.bg_send_code_enabled);
        }else{
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ContextCompat.getColor(this,ColorIds.skin_a8a6a3_66ffffff));
            sendCodeButton.setBackgroundResource(DrawableIds.bg_send_code_disabled);
        }
    }
    /**
     * Acts only when StringUtils.isInvalidInput rejects neither the phone text nor its absence. If
     * it does reject, the button is left unchanged. Otherwise a null tag enables the button, a tag
     * that is the "1" literal disables it, and any other tag enables it.
     */
    private void refreshSendCodeState() {
        String phoneText = phoneInput.getText().toString().trim();
        if (!StringUtils.isInvalidInput(phoneText)) {
            if(sendCodeButton.getTag()==null){
                setSendCodeEnabled(true);
            }else{
                if(sendCodeButton.getTag()=="1"){
                    setSendCodeEnabled(false);
                }else{
                    setSendCodeEnabled(true);
                }
            }

        }

    }


    /**
     * Returns the user's info to the original activity and finishes.
     *
     * @param userInfo user info payload from login/bind APIs
     */
    public void finishWithUserInfo(UserInfo userInfo) {
        // The UserInfo goes back under EXTRA_BIND_DATA_RETURN with RESULT_OK. The caller matches
        // it to request code 1122 from launch.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BIND_DATA_RETURN, userInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handleClick(View v) {
        // The click is dropped when FastClickChecker reports it as fast for this view id, so
        // repeated taps on one button don't repeat a send or submit.
        int id = v.getId();
        if (FastClickChecker.isFastClick(id)) {
            return;
        }
        if (id == IdRes.area_selector) {
            areaPicker.show();
        } else if (id == IdRes.send_code) {
            sendVerificationCode();
        } else if (id == IdRes.title_back) {
            finish();
        } else if (id == IdRes.submit) {
            submitBinding();
        }
    }

    @Override
    public void initViewModel() {
        // Must run before setupListeners, which registers observers on this view model's LiveData.
        viewModel = obtainViewModel(ThirdBindPhoneVM.class);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_third_bind_phone;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes the new configuration to the captcha verifier so that it can update itself.
        super.onConfigurationChanged(newConfig);
        if (captchaHelper != null) {
            captchaHelper.applyConfiguration(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears anything queued on the handler and nulls the field so the check can't repeat. It
        // then releases the captcha verifier.
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (captchaHelper != null)
            captchaHelper.release();
    }

    /**
     * Created when the activity is constructed, so it belongs to the thread that creates the
     * activity.
     */
    private Handler handler = new Handler();
    /**
     * Called when the area changes, because a code sent for the old number no longer applies.
     */
    private void clearCodeInput() {
        codeInput.setText("");
    }
}
