/*
 * Requests account unregistration, confirmed by an SMS code sent to the signed-in user's phone.
 * initViewModel reads the user's mobile and area number, and bindViews displays them, so bindViews
 * needs those fields set first. The resend button runs the captcha verifier when one exists, and
 * only its success callback calls sendCode. The code input enables the submit button at six or
 * more characters, and submit opens a confirm dialog whose confirm action calls unregister with
 * the typed code. Two LiveData observers handle the results: a sent code shows a toast, and a
 * successful unregister clears local data and reports an analytics event.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import captcha.CaptchaVerifier;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.dialog.CommonDialog2;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.account.activity.vm.UnregisterVM;

import app.callback.ClickTracker;

import resource.Resource;

import helper.DialogHelper;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import util.Analytics;
import utils.NetworkUtils;
import u6.PhoneUtils;

public class TemplateDetailActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView areaCodeText;
    private Button submitButton;
    private TextView resendButton;
    private CommonEditText codeInput;
    private UnregisterVM viewModel;
    private String mobile;
    private String areaNo;
    private DialogHelper dialogHelper;
    private CaptchaVerifier captchaVerifier;

    @Override
    protected void initListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            // Each click listener keeps its own last-click time, so the submit and resend
            // debounces are independent.
            private long lastClickTime = 0L;

            @Override
            public void onClick(View view) {
                // The click is tracked before the debounce check, so repeats that get ignored are
                // still tracked.
                ClickTracker.TrackerHolder.track();
                long now = System.currentTimeMillis();
                // Ignore repeated clicks within one second
                if (now > lastClickTime && now - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = now;
                // When offline, a toast is shown and no dialog opens.
                if (!NetworkUtils.isConnected()) {
                    showErrorToast(ResourceUtils.getString(StringIds.network_error));
                    return;
                }

                // The dialog has an empty title, and its content is replaced right after show().
                final CommonDialog2 confirmDialog = new CommonDialog2(TemplateDetailActivity.this, "",
                        ResourceUtils.getString(StringIds.unregister_confirm_message));
                confirmDialog.setConfirmListener(new CommonDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                            // The code is read when the user confirms, not when submit was tapped,
                            // and the dialog is dismissed before the request starts.
                            viewModel.unregister(codeInput.getText().toString());
                        }
                    }

                    @Override
                    public void cancel() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    }
                });
                confirmDialog.show();
                confirmDialog.setContent(ResourceUtils.getString(StringIds.unregister_confirm_content));
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;

            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();
                // Ignore repeated clicks within one second
                if (now > lastClickTime && now - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = now;
                if (!NetworkUtils.isConnected()) {
                    showErrorToast(ResourceUtils.getString(StringIds.network_error));
                    return;
                }
                // With a verifier, the code is sent only after captcha success; without one, it is
                // sent at once.
                if (captchaVerifier != null) {
                    captchaVerifier.startVerify();
                } else {
                    viewModel.sendCode(mobile, areaNo);
                }
            }
        });
        viewModel.sendCodeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                // A null resource is ignored.
                if (resource != null) {
                    if (resource.isSuccess()) {
                        showToast(ResourceUtils.getString(StringIds.code_sent));
                        // After a successful send, dialogHelper receives the resend button, a new
                        // EditText not attached to the layout, and the resources.
                        dialogHelper.showError(resendButton, new EditText(TemplateDetailActivity.this), getResources());
                    } else {
                        showToast(resource.getMessage());
                    }
                }
            }
        });
        viewModel.unregisterResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource != null) {
                    if (resource.isSuccess()) {
                        // Local data is cleared before the event is reported; this observer does
                        // not close the page.
                        viewModel.clearLocalData();
                        Analytics.report(Analytics.TrackEvent.UNREGISTER);
                    } else {
                        showToast(resource.getMessage());
                    }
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
                // Six characters is the threshold: five leave the button disabled at half opacity,
                // while six enable it at full opacity.
                submitButton.setEnabled(s != null && s.length() >= 6);
                if (s != null && s.length() >= 6) {
                    submitButton.setAlpha(1.0f);
                } else {
                    submitButton.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(UnregisterVM.class);
        UserInfo userInfo = UserManager.getUserInfo();
        // With no signed-in user, both fields stay null until the lines below turn them into empty
        // strings; a user whose mobile is null gets the same treatment.
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        mobile = ListUtils.nullToEmpty(mobile);
        areaNo = ListUtils.nullToEmpty(areaNo);
    }

    @Override
    protected void bindViews() {
        dialogHelper = new DialogHelper();
        titleBar = findViewById(IdRes.title_bar);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int type, String content) {
                // Only title bar type 2 closes this page.
                if (type == 2) {
                    finish();
                }
            }
        });
        submitButton = findViewById(IdRes.btn_confirm);
        // Submit starts disabled until the watcher sees six characters.
        submitButton.setEnabled(false);
        resendButton = findViewById(IdRes.tv_send_code);
        codeInput = findViewById(IdRes.et_code);
        areaCodeText = findViewById(IdRes.tv_phone);
        // This line reads mobile and areaNo, so initViewModel must already have filled them. For
        // example, area number 86 gives text starting "+86 " followed by PhoneUtils.format of the
        // mobile.
        areaCodeText.setText("+" + areaNo + " " + PhoneUtils.format(mobile));
        // The verifier is created once per activity instance.
        if (captchaVerifier == null) {
            captchaVerifier = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    viewModel.sendCode(mobile, areaNo);
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are passed on to the verifier.
        if (captchaVerifier != null) {
            captchaVerifier.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captchaVerifier != null) {
            // The verifier is released when the activity is destroyed.
            captchaVerifier.release();
        }
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_template_detail;
    }
}
