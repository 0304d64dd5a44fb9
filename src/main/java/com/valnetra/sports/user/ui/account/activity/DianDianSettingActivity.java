/*
 * Page for binding a payout account from an account number, a name and an SMS code. The code goes
 * to the user's stored phone. Sending the code goes through checkAndVerify: network, phone and
 * area code checks, then the captcha, then sendBindCode. Submitting goes through submitBind, which
 * validates each field in order and sends a WdAccountReqBody through AliPayBindVM. Both requests
 * report back through LiveData observed in initListener. A code success starts the resend
 * countdown; a bind success posts an event bus notice and closes the page. initViewModel must run
 * before initListener, because the observers are attached to viewModel.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import captcha.CaptchaVerifier;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.widget.AnimationEditText;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.WdAccountReqBody;
import com.valnetra.sports.user.ui.account.activity.vm.AliPayBindVM;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import helper.DialogHelper;

import toast.ToastUtils;

import res.IdRes;
import res.LayoutRes;
import app.drawables.StringIds;

import appcontext.AppContextHolder;

import util.IdCardValidator;
import utils.NetworkUtils;
import util.StringUtils;

/**
 * 点点设置页面
 */
public class DianDianSettingActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private AnimationEditText accountInput, nameInput;
    private CommonEditText codeInput;
    private TextView sendCodeView, maskedAccountView;
    private Button submitButton;
    private AliPayBindVM viewModel;
    /**
     * Read from the "fromWallet" extra. When true, a successful bind also opens
     * CommentMediaBrowserActivity with 1 before this page closes.
     */
    private boolean fromWallet = false;
    /**
     * A shared instance from DialogHelperHolder, used to run the resend countdown on sendCodeView
     * and codeInput.
     */
    private DialogHelper countdownHelper;
    private CaptchaVerifier verifyHelper;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_dian_dian_setting;
    }

    /**
     * 一些数据上层传递过来
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
    }

    /**
     * 初始化一些控件
     */
    @Override
    protected void initView() {
        // The verifier is created only once, so an existing one is kept if initView runs again.
        // Only its success callback sends the code request; the failure callback sends nothing.
        if (verifyHelper == null) {
            verifyHelper = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    sendBindCode();
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }

        countdownHelper = DialogHelper.DialogHelperHolder.getInstance();
        this.titleBar = findView(IdRes.alipay_title_bar);
        this.accountInput = findView(IdRes.et_account);
        this.nameInput = findView(IdRes.et_name);
        this.codeInput = findView(IdRes.et_code);
        this.sendCodeView = findView(IdRes.tv_send_code);
        this.submitButton = findView(IdRes.btn_submit);
        this.maskedAccountView = findView(IdRes.tv_phone);
        String phone = UserManager.getPhoneNum();
        // The masked phone line is filled only when a phone number is stored; otherwise tv_phone
        // keeps its layout text.
        if (!TextUtils.isEmpty(phone)) {
            String text = ResourceUtils.getString(StringIds.phone_prefix) + StringUtils.mask(phone, "*", 3, 2);
            this.maskedAccountView.setText(text);
        }
    }

    @Override
    protected void initSystemBar() {
        // This replaces the base system bar setup and only sets the navigation bar icon darkness
        // from isStatusBarDarkFont.
        ImmersionBar.with(this)
                .navigationBarDarkIcon(isStatusBarDarkFont())
                .init();
    }

    /**
     * 相关事件支持
     */
    @Override
    protected void initListener() {
        this.titleBar.setListener(this::onTitleBarAction);
        // All three inputs call updateSubmitState on every edit, so the button's enabled state
        // follows the current text in each field.
        this.accountInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        this.nameInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        this.codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        this.sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndVerify();
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBind();
            }
        });
        // viewModel must already be set by initViewModel, or attaching this observer throws.
        this.viewModel.bindResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                // hideLoading runs for every result, including a null one.
                hideLoading();
                if (resource != null) {
                    if (resource.isSuccess()) {
                        ToastUtils.show(ResourceUtils.getString(StringIds.bind_success));
                        // Observers of this key are notified with an empty Intent; it carries no
                        // data.
                        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).post(new Intent());
                        // finish runs after this either way, so when coming from the wallet the
                        // next page replaces this one.
                        if (fromWallet) {
                            CommentMediaBrowserActivity.start(DianDianSettingActivity.this, 1);
                        }
                        finish();
                    } else {
                        ToastUtils.show(resource.getMessage());
                    }
                } else {
                    // A null result counts as a generic request failure.
                    ToastUtils.show(ResourceUtils.getString(StringIds.request_failed));
                }
            }
        });
        this.viewModel.codeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource != null) {
                    if (resource.isSuccess()) {
                        ToastUtils.show(ResourceUtils.getString(StringIds.code_sent));
                        // The resend countdown starts only after the code request succeeds; a
                        // failed request just shows its message.
                        countdownHelper.startCountdown(sendCodeView, codeInput, getResources(), false);
                    } else {
                        ToastUtils.show(resource.getMessage());
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.request_failed));
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        // This must run before initListener, which attaches observers to bindResult and
        // codeResult.
        this.viewModel = getViewModel(AliPayBindVM.class);
    }

    private void onTitleBarAction(View rightView, int flag, String title) {
        // Only flag 2 from the title bar leaves the page.
        if (flag == 2) {
            finishPage();
        }
    }

    @Override
    public void onBackPressed() {
        finishPage();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The captcha verifier is released when the page is destroyed, after the base cleanup.
        if (this.verifyHelper != null) {
            this.verifyHelper.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.verifyHelper != null) {
            // Configuration changes are passed on to the verifier so it can adjust to them.
            this.verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    private void finishPage() {
        finish();
    }

    @Override
    protected void onViewClick(View v) {

    }

    public static void start(Context context) {
        startFromWallet(context, false);
    }

    public static void startFromWallet(Context context, boolean fromWallet) {
        Intent intent = new Intent(context, DianDianSettingActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        // The context must be an Activity; the cast throws for any other Context.
        Activity activity = (Activity) context;
        activity.startActivity(intent);
    }

    private void submitBind() {
        String account = accountInput.getText().toString();
        String name = nameInput.getText().toString();
        String code = codeInput.getText().toString();
        final WdAccountReqBody wdAccountReqBody = new WdAccountReqBody();
        // The bank type is always "1". Each field is copied into the body only after it passes its
        // checks, and the request is sent only once all checks pass.
        wdAccountReqBody.setBankType("1");
        // Checks run in this order: account empty, account invalid, name empty, name too long,
        // code empty, code invalid. The first failure shows its message and stops.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.account_empty));
            return;
        } else if (!IdCardValidator.isValidAccount(account)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.account_invalid));
            return;
        }
        wdAccountReqBody.setAccount(account);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.name_empty));
            return;
        }
        // A 15-character name is accepted; a 16-character name is rejected.
        if (name.length() > 15) {
            ToastUtils.show(ResourceUtils.getString(StringIds.name_too_long));
            return;
        }
        wdAccountReqBody.setName(name);
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.code_empty));
            return;
        } else if (!IdCardValidator.isValidCode(code)) {
            // An invalid code is reported through showMessage, while the other failures use a
            // toast.
            showMessage(ResourceUtils.getString(StringIds.code_invalid));
            return;
        }
        wdAccountReqBody.setCode(code);
        this.viewModel.bind(wdAccountReqBody);
    }

    /**
     * 判断状态
     */
    private void updateSubmitState() {
        String account = accountInput.getText().toString();
        String name = nameInput.getText().toString();
        String code = codeInput.getText().toString();
        // The button is enabled only when all three fields are non-empty; submitBind still checks
        // the contents in full.
        this.submitButton.setEnabled((!TextUtils.isEmpty(account)) && (!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(code)));
    }

    private void checkAndVerify() {
        // These checks stop at the first failure: no network, then a missing phone number, then a
        // missing area code.
        if (!NetworkUtils.isConnected(AppContextHolder.getContext())) {
            showMessage(ResourceUtils.getString(StringIds.network_unavailable));
            return;
        } else if (TextUtils.isEmpty(UserManager.getPhoneNum())) {
            showMessage(ResourceUtils.getString(StringIds.phone_empty));
            return;
        } else if (TextUtils.isEmpty(UserManager.getAreaCode())) {
            showMessage(ResourceUtils.getString(StringIds.area_code_empty));
            return;
        }
        if (this.verifyHelper != null) {
            this.verifyHelper.verify();
        } else {
            // Without a verifier, the code request is sent directly with no captcha step.
            sendBindCode();
        }
    }

    /**
     * 请求发送绑定验证码
     */
    private void sendBindCode() {
        // The code goes to the stored phone number and area code, not to the account entered on
        // the page.
        this.viewModel.sendCode(UserManager.getPhoneNum(), UserManager.getAreaCode());
    }
}
