/*
 * Lets a user replace the phone number bound to their account. initData shows the current number
 * masked and keeps it in originalMobile, and the watchers on both input fields keep the submit
 * button in step with what has been typed. Sending a code validates the new number, then goes
 * through the captcha, which calls sendVerificationCode on success. Submitting validates again and
 * calls bindMobile; on success loadUserInfo fetches the profile, and onUserInfoLoaded writes the
 * new number into the cached user, posts an update event and closes the screen. The areaCode field
 * is shared by the length filter, every validation and both requests, so an area change affects
 * all of them.
 */
package com.valnetra.sports.user.ui.account.activity;

import picker.AreaPickerDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callback.ClickTracker;
import app.drawables.ColorIds;
import app.drawables.DrawableRes2;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import captcha.CaptchaVerifier;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.data.UserAreaNo;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.SuperTextView;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.DialogHelper;

import toast.ToastUtils;

import callback.ApiCallback;

import repository.UserRepository;

import util.IdCardValidator;

/**
 * 修改绑定手机号
 */
public class LiveMultiScreenShellActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SuperTextView mobileText;
    private CommonEditText phoneEdit;
    private CommonEditText codeEdit;
    private TextView sendCodeView;
    private Button submitButton;
    private LinearLayout areaContainer;
    private TextView areaCodeText;
    private TextView areaNameText;

    /**
     * Digits only, with no leading "+"; the "+" is added only when it is shown in areaCodeText.
     */
    private String areaCode = "86";
    private String areaName;
    /**
     * Keys of the result extras that onActivityResult reads for request code 1001.
     */
    public static String areaCodeExtra = "AREA_CODE";
    public static String areaCountryExtra = "AREA_COUNTTRY";
    /**
     * These are constant variables (final and set from literals), which is what lets
     * applyLengthFilter use them as case labels.
     */
    private final String chinaCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode = "852";
    /**
     * Stored with spaces removed; the captcha callback and onUserInfoLoaded both read it later, so
     * it must hold the number that passed validation.
     */
    private String inputMobile = "";
    private String inputCode = "";
    /**
     * Raw value from the passed UserInfo and possibly null, in which case the same-number check in
     * checkAndSendCode never matches.
     */
    private String originalMobile;

    private UserRepository accountApi = new UserRepository();
    private DialogHelper tipHelper = new DialogHelper();

    private CaptchaVerifier verifyManager;
    private AreaPickerDialog areaPicker = null;

    /**
     * Replaces the phone field's whole filter array with a single length cap. The cap counts every
     * character in the field, including any spaces that the other methods strip before validating.
     * For example, "855" gives 10 characters, and an unlisted code such as "1" falls to the
     * default of 22.
     */
    private void applyLengthFilter(String code) {
        switch (code) {
            case chinaCode:
            case philippinesCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case cambodiaCode:
            case hongKongCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case malaysiaCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
        }
    }

    /**
     * Checks only that both fields are non-empty, so text made only of spaces still enables the
     * button; checkAndBind does the real checks.
     */
    private void refreshSubmitState() {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1f);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);
        }
    }

    /**
     * Built once from bindViews and shown from onViewClick.
     */
    private void initAreaPicker() {
        areaPicker = new AreaPickerDialog.Builder(this, new AreaPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo area) {
                // getStateCode is turned into a string by concatenation, so areaCode stays in the
                // bare-digit form that applyLengthFilter and the requests expect.
                areaCode = area.getStateCode() + "";
                applyLengthFilter(areaCode);
                areaNameText.setText(area.getZhName());
                areaCodeText.setText("+" + areaCode);
                // The old number belongs to the previous area. Clearing it also fires the phone
                // watcher, which disables the submit button again.
                phoneEdit.setText("");
            }
        }).setNegativeColor(ContextCompat.getColor(this, ColorIds.grey_99)).setPositiveColor(ContextCompat.getColor(this, ColorIds.color_ff3683FF)).setTitle(getString(StringIds.lf)).setMessage(getString(StringIds.lx)).setCancelable(false).build();
    }

    /**
     * Checks run in order: the number is not empty, it differs from the current number, and it is
     * valid for areaCode. Only then is the code requested, through the captcha when one exists.
     * Any failed check shows a toast and stops.
     */
    private void checkAndSendCode() {
        inputMobile = phoneEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(inputMobile)) {
            ToastUtils.showToast(ResourceUtils.getString(StringIds.g93));
            return;
        }
        // 验证新手机号是否和旧手机号一样
        if (inputMobile.equals(originalMobile)) {
            ToastUtils.showToast(ResourceUtils.getString(StringIds.g9q));
            return;
        }
        // Same text as inputMobile, read again from the field.
        String phoneNumberStr = phoneEdit.getText().toString().replace(" ", "");
        boolean isValid = IdCardValidator.isValidMobile(areaCode, phoneNumberStr);
        if (!isValid) {
            ToastUtils.showToast(getString(StringIds.gkn));
            return;
        }
        if (verifyManager != null) {
            verifyManager.show();
        } else {
            tipHelper.highlightField(sendCodeView, phoneEdit, getResources());
            sendVerificationCode(inputMobile);
        }
    }

    /**
     * Checks the number, then the code format, then the number against areaCode, showing a tip on
     * the first failure. Unlike checkAndSendCode, it does not compare the number with the current
     * one.
     */
    private void checkAndBind() {
        inputMobile = phoneEdit.getText().toString().replace(" ", "");
        inputCode = codeEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(inputMobile)) {
            tipHelper.showTip(getLayoutInflater(), ResourceUtils.getString(StringIds.gp3), DrawableRes2.y);
            return;
        }
        if (!IdCardValidator.isValidCode(inputCode)) {
            tipHelper.showTip(getLayoutInflater(), ResourceUtils.getString(StringIds.bz), DrawableRes2.y);
            return;
        }
        if (!IdCardValidator.isValidMobile(areaCode, inputMobile)) {
            tipHelper.showTip(getLayoutInflater(), getString(StringIds.gkn), DrawableRes2.y);
            return;
        }
        bindMobile(inputMobile, inputCode);
    }

    /**
     * initData reads the user back with getParcelableExtra under the same "info" key.
     */
    public static void start(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, LiveMultiScreenShellActivity.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        // Clicks on these four views arrive in onViewClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        areaNameText.setOnClickListener(this);
        // 手机号码失去焦点验证
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validates only when focus leaves the field, and resets the text colour when
                // focus comes back.
                if (!hasFocus) {
                    boolean isValid = IdCardValidator.isValidMobile(areaCode, phoneEdit.getText().toString().replaceAll(" ", ""));
                    if (!isValid) {
                        phoneEdit.setTextColor(ContextCompat.getColor(getThemeContext(), ColorIds.colo_67B6FF));
                        ToastUtils.showToast(LiveMultiScreenShellActivity.this, ResourceUtils.getString(StringIds.gp3), 3);
                    }
                } else {
                    phoneEdit.setTextColor(ResourceHelper.getColor(getThemeContext(), ColorIds.skin_303744_F2F2F2));
                }
            }
        });

        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int type, String title) {
                switch (type) {
                    // Only type 2 finishes the screen; any other type is ignored.
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * With no "info" extra, the current number stays blank and originalMobile stays null.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        UserInfo userInfo = (UserInfo) intent.getParcelableExtra("info");
        if (userInfo != null) {
            // 手机号
            String mobile = ListUtils.nullToEmpty(userInfo.getMobile());
            // 区号
            String areaCode = ListUtils.nullToEmpty(userInfo.getAreaNo());

            // This areaCode is a local that shadows the field, so the field keeps its default "86"
            // whatever area the account has.
            if (!TextUtils.isEmpty(areaCode) && !areaCode.contains("+")) {
                areaCode = "+" + areaCode;
            }

            // For example, area "86" and mobile "13812345678" give "+86 138****5678".
            String display = areaCode + " " + maskMobile(mobile);
            mobileText.setContentText(display);
            originalMobile = userInfo.getMobile();

        }
    }

    // 隐藏手机号第4到7位
    public String maskMobile(String mobile) {
        // Numbers of six characters or fewer come back unmasked. A seven-character "1234567"
        // becomes "123****", because indices 3 to 6 are replaced.
        if (TextUtils.isEmpty(mobile) || mobile.length() <= 6) {
            return mobile;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mobile.length(); i++) {
            char c = mobile.charAt(i);
            if (i >= 3 && i <= 6) {
                result.append('*');
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    @Override
    protected void bindViews() {
        submitButton = findViewById(IdRes.qx8);
        sendCodeView = findViewById(IdRes.qxd);
        titleBar = findViewById(IdRes.rj);
        mobileText = findViewById(IdRes.qx1);
        phoneEdit = findViewById(IdRes.qxi);
        codeEdit = findViewById(IdRes.r4t);
        areaContainer = findViewById(IdRes.r4h);
        areaCodeText = findViewById(IdRes.r4d);
        areaNameText = findViewById(IdRes.gg5);

        // Runs after every edit. formatInput goes first; then the number is judged only once
        // isMobileComplete accepts it. A partly typed number therefore keeps the normal colour,
        // and only a complete but invalid number turns red with a toast.
        phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IdCardValidator.formatInput(phoneEdit, s, start, before);
                boolean isComplete = IdCardValidator.isMobileComplete(areaCode, phoneEdit.getText().toString().replaceAll(" ", ""));
                if (isComplete) {
                    boolean isValid = IdCardValidator.isValidMobile(areaCode, phoneEdit.getText().toString().replaceAll(" ", ""));
                    if (!isValid) {
                        phoneEdit.setTextColor(ContextCompat.getColor(LiveMultiScreenShellActivity.this, ColorIds.color_ff5d5d));
                        ToastUtils.showToast(ResourceUtils.getString(StringIds.gp3));
                    } else {
                        phoneEdit.setTextColor(ResourceHelper.getColor(getThemeContext(), ColorIds.skin_303744_F2F2F2));
                    }

                } else {
                    phoneEdit.setTextColor(ResourceHelper.getColor(getThemeContext(), ColorIds.skin_303744_F2F2F2));
                }
                refreshSubmitState();
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initAreaPicker();

        // Created once. A successful check sends the code to inputMobile as set by the
        // checkAndSendCode call that showed the captcha; failures are ignored.
        if (verifyManager == null) {
            verifyManager = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    tipHelper.highlightField(sendCodeView, phoneEdit, getResources());
                    sendVerificationCode(inputMobile);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }
            });
        }
    }

    /**
     * Called only after a successful bind and profile fetch. The cached user gets the typed number
     * and the area number from the server. If there is no cached user, only the event is posted
     * before the screen closes.
     */
    public void onUserInfoLoaded(UserInfo userInfo) {
        showToast(getString(StringIds.gkh));
        UserInfo oldUserInfo = UserManager.getUserInfo();
        if (oldUserInfo != null) {
            oldUserInfo.setMobile(inputMobile);
            oldUserInfo.setAreaNo(userInfo.getAreaNo());
            UserManager.saveUserInfo(oldUserInfo);
        }
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(2, inputMobile, "", "", "", ""));
        finish();
    }

    @Override
    protected void onViewClick(View v) {
        // Only the send-code and submit clicks are tracked; either area view opens the picker.
        if (v.getId() == IdRes.qxd) {
            ClickTracker.holder.trackClick();
            checkAndSendCode();
        } else if (v.getId() == IdRes.qx8) {
            ClickTracker.holder.trackClick();
            checkAndBind();
        } else if (v.getId() == IdRes.r4d || v.getId() == IdRes.gg5) {
            areaPicker.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the picker callback, this path neither reapplies the length filter nor clears the
        // typed number.
        if (requestCode == 1001) {
            try {
                if (data != null) {
                    areaCode = data.getStringExtra(areaCodeExtra);
                    areaName = data.getStringExtra(areaCountryExtra);
                    areaCodeText.setText("+" + areaCode);
                    areaNameText.setText(areaName);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both this forwarding and the release in onDestroy go only to a verifier that bindViews
        // created.
        if (verifyManager != null) {
            verifyManager.onConfigChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verifyManager != null) {
            verifyManager.release();
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.gd5;
    }

    /**
     * On failure the screen closes even though the bind already succeeded, and the cached user is
     * not updated.
     */
    public void loadUserInfo() {
        accountApi.fetchUserInfo(new ApiCallback<UserInfo>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showToast(errMsg);
                hideLoading();
                finish();
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                onUserInfoLoaded(userInfo);
            }
        });
    }

    public void sendVerificationCode(String mobile) {
        // Uses the areaCode current at send time. A failure shows the server message, or a
        // fallback string when that message is empty, and dismisses the helper's tip.
        accountApi.sendCode(mobile, areaCode, "3", new ApiCallback<String>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                showToast(TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringIds.ed) : errMsg);
                tipHelper.dismissTip();
            }

            @Override
            public void onSuccess(String message) {
                showToast(ResourceUtils.getString(StringIds.g9l));
            }
        });
    }

    public void bindMobile(String mobile, String code) {
        // Both callbacks do nothing once the activity is finishing; success goes on to
        // loadUserInfo.
        accountApi.bindPhone(mobile, code, areaCode, new ApiCallback<String>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                if (!isFinishing()) {
                    showError(errMsg);
                }
            }

            @Override
            public void onSuccess(String message) {
                if (!isFinishing()) {
                    loadUserInfo();
                }
            }
        });
    }

    /**
     * Uses the shared DialogHelper holder instance rather than this screen's tipHelper.
     */
    public void showError(String message) {
        DialogHelper.DialogHelperHolder.get().show(getViewContext(), message, DrawableRes2.y);
    }
}
