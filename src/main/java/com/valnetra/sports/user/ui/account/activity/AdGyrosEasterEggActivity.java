/*
 * Collects bank card details and submits them to bind a bank card as a payout account. The details
 * are a bank from a picker dialog, a card number, a name, an ID card number and an SMS code. The
 * bank list is fetched on load and fetched again on demand if the cache is still empty. A code
 * request passes through a captcha verifier before the view model sends it, and a successful send
 * starts a countdown on the send button. A successful bind posts the bank-bind-success event that
 * the balance screen listens for, goes on to the next screen when opened from the wallet, and
 * closes this one.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import captcha.CaptchaVerifier;

import com.valnetra.sports.baselib.utils.PhoneUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.AnimationEditText;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.WdAccountReqBody;
import com.valnetra.sports.user.ui.account.activity.vm.BindBankCardVM;
import com.valnetra.sports.user.widget.WdBindBankCardDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import font.FontManager;

import util.CardNumberUtils;
import utils.NetworkUtils;
import util.StringUtils;

import appcontext.AppContextHolder;

import toast.ToastUtils;

public class AdGyrosEasterEggActivity extends SystemBarActivity {

    private WdBindBankCardDialog bankCardDialog;
    private BindBankCardVM bindViewModel;
    /**
     * Cached bank names shared by the list reply and the picker. Only a successful, non-empty
     * reply replaces them.
     */
    private List<String> bankCardList = new ArrayList<>();
    /**
     * Set when the picker is tapped before any list is cached, so the next list reply opens the
     * dialog.
     */
    private boolean pendingOpenDialog = false;
    /**
     * Read from the launch extra in loadData. When true, a successful bind goes on to the next
     * screen with type 2.
     */
    private boolean fromWallet = false;
    /**
     * Created once in initViews. When present, its success callback is what sends the code.
     */
    private CaptchaVerifier captchaHelper;
    private CommonTitleBar titleBar;
    private TextView bankNameText;
    private AnimationEditText accountInput;
    private AnimationEditText nameInput;
    private AnimationEditText idCardInput;
    private CommonEditText codeInput;
    private TextView sendCodeButton;
    private TextView phoneText;
    /**
     * Assigned in bindListeners; showCountdown depends on it.
     */
    private DialogHelper popupHelper;

    /**
     * Checks only that the code, ID card, name and account are non-empty. The bank name and each
     * field's format are checked on confirm. Every field's text watcher calls this.
     */
    private void updateConfirmEnabled() {
        boolean nonEmpty = !TextUtils.isEmpty(codeInput.getText())
                && !TextUtils.isEmpty(idCardInput.getText())
                && !TextUtils.isEmpty(nameInput.getText())
                && !TextUtils.isEmpty(accountInput.getText().toString());
        confirmButton.setEnabled(nonEmpty);
    }

    /**
     * Stops with a toast on no network, an empty phone number or an empty area code, checked in
     * that order. With a verifier the code is sent only from its onSuccess callback; without one
     * it is sent at once.
     */
    private void requestCode() {
        if (!NetworkUtils.isConnected(AppContextHolder.getContext())) {
            showToast(ResourceUtils.getString(StringIds.network_unavailable));
            return;
        }
        if (TextUtils.isEmpty(UserManager.getPhoneNum())) {
            showToast(ResourceUtils.getString(StringIds.phone_empty));
            return;
        }
        if (TextUtils.isEmpty(UserManager.getAreaCode())) {
            showToast(ResourceUtils.getString(StringIds.area_code_empty));
            return;
        }
        CaptchaVerifier captcha = this.captchaHelper;
        if (captcha != null) {
            captcha.verify();
        } else {
            showShortToast(ResourceUtils.getString(StringIds.sending_code));
            bindViewModel.sendCode(UserManager.getPhoneNum(), UserManager.getAreaCode());
        }
    }

    /**
     * fromWallet true makes a successful bind go on to the next screen instead of only closing
     * this one.
     */
    public static void start(Activity context, boolean fromWallet) {
        Intent intent = new Intent(context, AdGyrosEasterEggActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        context.startActivity(intent);
    }

    /**
     * Shows the dialog first, then hands it the current cached list.
     */
    private void showBankCardDialog() {
        bankCardDialog.show();
        bankCardDialog.setBankList(bankCardList);
    }

    @Override
    protected void bindListeners() {
        popupHelper = DialogHelper.DialogHelperHolder.getInstance();
        titleBar.setListener(this::onTitleBarAction);

        // On success it shows a toast, posts the event that makes the balance screen re-query bank
        // status, optionally goes on to the next screen, and finishes. On failure it shows the
        // reply message and the form stays open.
        bindViewModel.bindResult.observe(this, resource -> {
            if (resource.isSuccess()) {
                ToastUtils.show(ResourceUtils.getString(StringIds.bind_success));
                LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                if (fromWallet) {
                    CommentMediaBrowserActivity.start(activity, 2);
                }
                finish();
            } else {
                showToast(resource.getMessage());
            }
        });

        bindViewModel.bankList.observe(this, resource -> {
            // A failed or empty reply keeps the previous list. A pending dialog opens whatever the
            // reply was, so the picker still appears after a failed fetch.
            if (resource.isSuccess() && !resource.getData().isEmpty()) {
                bankCardList.clear();
                bankCardList.addAll(resource.getData());
            }
            if (pendingOpenDialog) {
                showBankCardDialog();
                pendingOpenDialog = false;
            }
        });

        findViewById(IdRes.select_bank_layout).setOnClickListener(v -> {
            // With no cached list, this requests one and leaves the bankList observer to open the
            // dialog when the reply arrives.
            if (bankCardList.isEmpty()) {
                pendingOpenDialog = true;
                bindViewModel.loadBankList(2);
            } else {
                showBankCardDialog();
            }
        });

        bankCardDialog.setCallback(new WdBindBankCardDialog.BankCardCallback() {
            @Override
            public void onBankSelected(String bankName) {
                bankNameText.setText(bankName);
            }

            @Override
            public void onCancel() {
            }
        });

        accountInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        nameInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // codeInput is a CommonEditText and uses the standard listener method; the other fields
        // are AnimationEditText and use their own addTextWatcher.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        idCardInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The checks run in order and stop at the first failure: bank chosen, card number, name,
        // ID card, then a code of exactly 6 characters. For example, a 5-character code shows the
        // code error even when every other field is valid.
        findViewById(IdRes.confirm_button).setOnClickListener(v -> {
            if (TextUtils.isEmpty(bankNameText.getText())) {
                showToast(ResourceUtils.getString(StringIds.bank_name_empty));
            } else if (!CardNumberUtils.isValid(accountInput.getText())) {
                showToast(ResourceUtils.getString(StringIds.account_invalid));
            } else if (!PhoneUtils.isValidName(nameInput.getText())) {
                showToast(ResourceUtils.getString(StringIds.name_invalid));
            } else if (!PhoneUtils.isValidIdCard(idCardInput.getText())) {
                ToastUtils.show(ResourceUtils.getString(StringIds.id_card_invalid));
            } else if (codeInput.getText().length() != 6) {
                showToast(ResourceUtils.getString(StringIds.code_invalid));
            } else {
                WdAccountReqBody body = new WdAccountReqBody();
                // Bank type "2" is the same value the bank list is requested with.
                body.setBankType("2");
                body.setAccount(accountInput.getText().toString());
                body.setBankName(bankNameText.getText().toString());
                body.setName(nameInput.getText().toString());
                body.setIdCard(idCardInput.getText().toString());
                body.setCode(codeInput.getText().toString());
                bindViewModel.bindBankCard(body);
            }
        });

        sendCodeButton.setOnClickListener(v -> requestCode());

        // Both outcomes hide the loading indicator, and an empty error message falls back to a
        // generic failure text. The countdown starts only after a successful send.
        bindViewModel.sendCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(TextUtils.isEmpty(message) ? ResourceUtils.getString(StringIds.request_failed) : message);
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                showToast(ResourceUtils.getString(StringIds.code_sent));
                showCountdown();
            }
        });
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
        // The phone number is masked before it is shown as the hint.
        String hint = ResourceUtils.getString(StringIds.phone_hint_prefix) + StringUtils.maskPhone(UserManager.getPhoneNum());
        phoneText.setText(hint);
        // Prefetches the list so the picker usually opens without waiting.
        bindViewModel.loadBankList(2);
    }

    @Override
    protected void initViews() {
        // The guard keeps one verifier even if initViews runs again. Verification failures are
        // ignored, so no code is sent.
        if (captchaHelper == null) {
            captchaHelper = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    showShortToast(ResourceUtils.getString(StringIds.sending_code));
                    bindViewModel.sendCode(UserManager.getPhoneNum(), UserManager.getAreaCode());
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                }
            });
        }

        titleBar = findViewById(IdRes.title_bar);
        bankNameText = findViewById(IdRes.bank_name_text);
        accountInput = findViewById(IdRes.account_input);
        accountInput.setInputTypeFace(FontManager.getTypeface());
        nameInput = findViewById(IdRes.name_input);
        idCardInput = findViewById(IdRes.id_card_input);
        codeInput = findViewById(IdRes.code_input);
        sendCodeButton = findViewById(IdRes.send_code_button);
        phoneText = findViewById(IdRes.phone_text);
        confirmButton = findViewById(IdRes.confirm_button);
        bankCardDialog = new WdBindBankCardDialog(activity);
    }

    @Override
    public void onBackPressed() {
        // closePage finishes first, then the default back handling runs.
        closePage();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the configuration change on to the verifier as well.
        CaptchaVerifier captcha = this.captchaHelper;
        if (captcha != null) {
            captcha.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The verifier is released after the activity's own teardown.
        CaptchaVerifier captcha = this.captchaHelper;
        if (captcha != null) {
            captcha.destroy();
        }
    }

    private void closePage() {
        finish();
    }

    /**
     * Action 2 closes the page, matching the balance screen's title bar; other actions do nothing.
     */
    private void onTitleBarAction(View view, int action, String data) {
        if (action == 2) {
            closePage();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_ad_gyros_easter_egg;
    }

    @Override
    public void initViewModel() {
        bindViewModel = getViewModel(BindBankCardVM.class);
    }

    /**
     * Runs the countdown on the send-code button itself through the shared DialogHelper instance.
     */
    public void showCountdown() {
        popupHelper.startCountdown(sendCodeButton, null, getResources(), false);
    }

    @Override
    protected void onPlaceholderAction(View view) {

    }

    /**
     * Assigned in initViews and enabled or disabled by updateConfirmEnabled.
     */
    private TextView confirmButton;
}
