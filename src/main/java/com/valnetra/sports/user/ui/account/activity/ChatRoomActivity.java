/*
 * Lets the logged-in user set or change a password using an SMS code sent to the phone number and
 * area code from UserManager. initData asks SendPwVM for the password state, and the answer sets
 * mode, which picks the hints, title, success toast and visibility of the lkc view. The submit
 * button requests a code, through the captcha first when a verifier exists. The confirm button
 * validates the form, encodes the password and calls modifyPassword. All view-model results arrive
 * through LiveData observers registered in initEvents, which needs viewModel and every view
 * already assigned.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import res.DimenRes;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import captcha.CaptchaVerifier;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.AnimationEditText;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.account.activity.vm.SendPwVM;

import resource.Resource;

import helper.DialogHelper;

import toast.ToastUtils;

import java.util.Objects;

import web.WebInfo;

import utils.NetworkUtils;
import util.OnMultiClickListener;
import util.StringUtils;

/**
 * 通过手机验证码设置或修改密码
 */
public class ChatRoomActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private CommonEditText codeEdit;
    private TextView submitButton;
    private TextView confirmButton;
    private TextView hintText;
    private CaptchaVerifier verifyHelper;
    private SendPwVM viewModel;
    private DialogHelper hintStyler;
    private AnimationEditText passwordEdit;
    private AnimationEditText confirmPasswordEdit;
    private PlaceholderView placeholderView;
    /**
     * 1 until passwordState reports success, then 2 when its data is true and 1 when false;
     * updateHints and the modifyResult toast branch on it.
     */
    private int mode = 1;

    /**
     * Enables confirm only when both password fields have at least 6 characters and the code has
     * exactly 6. For example, passwords of 6 and 8 characters with a 5-digit code leave it
     * disabled. It does not check that the two passwords match; checkInput does that on click.
     */
    private void updateConfirmButton() {
        boolean formReady = false;
        if (Objects.requireNonNull(passwordEdit.getText()).length() >= 6 && Objects.requireNonNull(confirmPasswordEdit.getText()).length() >=6) {
            if (Objects.requireNonNull(codeEdit.getText()).length() == 6) {
                formReady = true;
            } 
        } 
        
        confirmButton.setEnabled(formReady);
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, ChatRoomActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ggm;
    }

    @Override
    protected void initData() {
        // Clears any earlier error placeholder before reloading, so a retry starts from a clean
        // page.
        hidePlaceholder();
        viewModel.loadPasswordState();
        // The hint is a fixed prefix followed by the masked form of the stored phone number.
        String stringResource = ResourceUtils.getString(StringIds.g9h) + StringUtils.mask(UserManager.getPhoneNum());
        hintText.setText(stringResource);
    }

    @Override
    protected void initEvents() {
        hintStyler = DialogHelper.DialogHelperHolder.getInstance();
        findViewById(IdRes.lkc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadWebInfo();
            }
        });
        // Confirm path: checkInput must pass before a loading view is shown. The password is
        // encoded with NumberUtils, but the code is sent as typed.
        findView(IdRes.lkz).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!checkInput()) {
                    return;
                }
                showDefaultLoading();
                String password = NumberUtils.encode(Objects.requireNonNull(passwordEdit.getText()));
                viewModel.modifyPassword(password, codeEdit.getText().toString());
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlaceholder();
                viewModel.loadPasswordState();
            }
        });
        // On failure the error placeholder is shown, yet updateHints still runs with the current
        // mode, so the labels fall back to mode 1 if no success has arrived yet.
        viewModel.passwordState.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(@Nullable Resource<Boolean> booleanResource) {
                hideLoadingView();
                if (booleanResource.isSuccess()) {
                    mode = booleanResource.getData() ? 2 : 1;
                } else {
                    showPlaceholderError(booleanResource.getMessage());
                }
                updateHints();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        // On success the toast text depends on mode and the screen closes. On failure the server
        // message is shown and the form stays open for another attempt.
        viewModel.modifyResult.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(@Nullable Resource<Boolean> booleanResource) {
                dismissLoadingDialog();
                if (booleanResource.isSuccess()) {
                    if (mode == 1) {
                        showToastLong(ResourceUtils.getString(StringIds.g9s));
                    } else {
                        showToastLong(ResourceUtils.getString(StringIds.g9b));
                    }
                    finish();
                } else {
                    showToastLong(booleanResource.getMessage());
                }
            }
        });
        // Each of the three watchers recomputes the confirm button's enabled state on every edit,
        // so the button tracks all fields live.
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    // A WebInfo of type "1" is handed to ResourceUtils.openUrl. Any other type opens in
    // WebActivity with a back button and the g9r title.
    viewModel.webInfo.observe(this, new Observer<Resource<WebInfo>>() {
        @Override
        public void onChanged(@Nullable Resource<WebInfo> resource) {
            if (resource.isSuccess()) {
                WebInfo webInfo = resource.getData();
                if (webInfo.getType().equals("1")) {
                    ResourceUtils.openUrl(webInfo.getUrl());
                } else {
                    WebActivity.openWebWithBackButton(getActivityContext(), webInfo.getUrl(), ResourceUtils.getString(StringIds.g9r), true, false, 1);
                }
            } else {
                ToastUtils.show(resource.getMessage());
            }
        }
    });
    // An empty error message falls back to the ed string. On success the hint animation on the
    // submit button is started through refreshHint.
    viewModel.codeResult.observe(this, new LiveDataObserver<String>() {
        @Override
        public void onError(int errorCode, String errorMessage) {
            dismissLoadingDialog();
            showToastLong(TextUtils.isEmpty(errorMessage) ? ResourceUtils.getString(StringIds.ed) : errorMessage);
        }

        @Override
        public void onSuccess(String message) {
            dismissLoadingDialog();
            showToastLong(ResourceUtils.getString(StringIds.g9l));
            refreshHint();
        }
    });
    }

    /**
     * Checks run in order: network, phone number, area code, then sending. The direct sendCode
     * branch is reached only while verifyHelper is null; otherwise the captcha's onSuccess sends
     * the code.
     */
    private void submit() {
        if (!NetworkUtils.isConnected()) {
            showToastLong(ResourceUtils.getString(StringIds.g9a));
            return;
        }

        if (TextUtils.isEmpty(UserManager.getPhoneNum())) {
            showToastLong(ResourceUtils.getString(StringIds.g98));
        } else if (TextUtils.isEmpty(UserManager.getAreaCode())) {
            showToastLong(ResourceUtils.getString(StringIds.g9t));
        } else if (verifyHelper != null) {
            verifyHelper.verify();
        } else {
            showLoadingWithMessage(ResourceUtils.getString(StringIds.g94));
            viewModel.sendCode(UserManager.getPhoneNum(), UserManager.getAreaCode());
        }
    }

    /**
     * The code must be non-empty and at least 6 long. Equality is checked before emptiness, so two
     * empty password fields pass the match check and are then rejected by the empty check with the
     * g44 message.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(codeEdit.getText()) || codeEdit.getText().length() < 6) {
            showToastLong(ResourceUtils.getString(StringIds.g9i));
            return false;
        }
        if (!TextUtils.equals(passwordEdit.getText(), confirmPasswordEdit.getText())) {
            showToastLong(ResourceUtils.getString(StringIds.g49));
            return false;
        }
        if (TextUtils.isEmpty(passwordEdit.getText())) {
            showToastLong(ResourceUtils.getString(StringIds.g44));
            return false;
        }
        return true;
    }

    @Override
    protected void initViews() {
        // The verifier is created once. On success it sends the code exactly as submit's fallback
        // does; onFailed does nothing, so no toast or loading view appears.
        if (verifyHelper == null) {
            verifyHelper = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    showLoadingWithMessage(ResourceUtils.getString(StringIds.g94));
                    viewModel.sendCode(UserManager.getPhoneNum(), UserManager.getAreaCode());
                }

                @Override
                public void onFailed(int error, String message) {
                    
                }
            });
        }
        placeholderView = findViewById(IdRes.rc);

        titleBar = findViewById(IdRes.rj);
        passwordEdit = findView(IdRes.lk0);
        confirmPasswordEdit = findView(IdRes.lkj);
        codeEdit = findView(IdRes.lks);
        submitButton = findView(IdRes.lkr);
        confirmButton = findView(IdRes.lkz);
        hintText = findViewById(IdRes.lkb);
    }

    /**
     * From index 6 in mode 2, or 5 in mode 1, to the end, the password hint is drawn at the sp_12
     * size. Each hint string must be at least that long or setSpan throws. The lkc view is shown
     * only in mode 2.
     */
    private void updateHints() {
        String passwordHint = ResourceUtils.getString(mode == 2 ? StringIds.g9c : StringIds.g9z);
        String confirmHint = ResourceUtils.getString(mode == 2 ? StringIds.g9w : StringIds.g9v);
        int textSize = (int) hostContext.getResources().getDimension(DimenRes.sp_12);
        SpannableString spannablePwHint = new SpannableString(passwordHint);
        int startIndex = mode == 2 ? 6 : 5;
        spannablePwHint.setSpan(new AbsoluteSizeSpan(textSize), startIndex, passwordHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordEdit.setHint(spannablePwHint);
        confirmPasswordEdit.setHint(confirmHint);
        titleBar.setCenterTitle(ResourceUtils.getString(mode == 2 ? StringIds.g4k : StringIds.g4p));
        findViewById(IdRes.lkc).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initViewModel() {
        viewModel = obtainViewModel(SendPwVM.class);
    }

    /**
     * Passes configuration changes to the verifier so its UI can adapt.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Releases the verifier once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verifyHelper != null) {
            verifyHelper.release();
        }
    }

    /**
     * Runs the shared DialogHelper instance on the submit button.
     */
    public void refreshHint() {
        hintStyler.start(submitButton, null, getResources());
    }
}
