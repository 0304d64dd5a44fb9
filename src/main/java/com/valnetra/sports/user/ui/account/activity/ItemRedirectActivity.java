/*
 * Runs a withdrawal screen that reads bindType and account from the launching Intent, loads the
 * purse through WdConsumerPurseVM and validates an entered amount before submitting it in fen.
 * Three LiveData results drive the UI: purseResult fills the balance and limit hint, smsCodeResult
 * reports the SMS send and starts a countdown on bindButton, and wdResult reports the withdrawal
 * and moves to another screen. bindType 0 needs only an amount. Other bindType values also show
 * the tip and bottom layouts and need a six-character code. The final step goes through
 * confirmDialog or passwordDialog, depending on whether the loaded purse carries a password.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import captcha.CaptchaVerifier;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.AnimationEditText;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.PurseData;
import com.valnetra.sports.user.data.WdData;
import com.valnetra.sports.user.ui.account.activity.vm.WdConsumerPurseVM;
import com.valnetra.sports.user.widget.WdPasswordDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import resource.Resource;

import helper.DialogHelper;

import span.SpanUtils;

import java.util.Objects;

import font.FontManager;

import utils.NetworkUtils;
import util.StringUtils;

public class ItemRedirectActivity extends SystemBarActivity {

    /**
     * Per-request ceiling: the confirm handler rejects amounts above it, and showPurse prints it
     * in the hint.
     */
    private int maxAmount = 10000;
    /**
     * Set only by showPurse after a successful purseResult; the confirm handler, the fill-all
     * button and the password listener read it afterwards.
     */
    private PurseData purseData;
    /**
     * Selects title, tip texts, layout visibility and the confirm enable rule; 0 when the Intent
     * has no "bindType" extra.
     */
    private int bindType = 0;
    private String account;

    /**
     * Built once in initViews; submit shows it, its onSuccess sends the SMS code, and
     * onConfigurationChanged and onDestroy forward to it.
     */
    private CaptchaVerifier verifier;

    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private TextView balanceText;
    private TextView hintText;
    private TextView amountUnderline;
    private TextView confirmButton;
    private AnimationEditText amountEditText;
    private TextView taxNoticeText;
    private RelativeLayout tipLayout;
    private TextView tipText;
    private LinearLayout bottomLayout;
    private CommonEditText passwordEditText;
    private TextView accountText;
    private TextView bindButton;


    private WdPasswordDialog passwordDialog;
    private CommonDialog confirmDialog;
    private WdConsumerPurseVM viewModel;

    /**
     * verifyCode and amountFen are captured by the confirm click and only consumed later by the
     * password listener, so confirm must run before a withdraw call.
     */
    private String verifyCode;
    private String amountFen;

    /**
     * Assigned at the start of bindEvents; refreshSkin dereferences it, so refreshSkin only works
     * after bindEvents.
     */
    private DialogHelper themeManager;

    @Override
    public int getLayoutId() {
        return LayoutRes.gg0;
    }

    @Override
    protected void readIntent() {
        super.readIntent();
        if (getIntent() != null) {
            // Keys match the extras written by launch.
            bindType = getIntent().getIntExtra("bindType", 0);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void bindEvents() {
        themeManager = DialogHelper.DialogHelperHolder.getInstance();

        // Errors fall back to a fixed string when the server message is empty.
        viewModel.smsCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                showToast(TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.ed) : msg);
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                showToast(ResourceUtils.getString(StringIds.g9l));
                // A successful send hands bindButton to themeManager.startCountDown.
                ItemRedirectActivity.this.refreshSkin();
            }


        });

        viewModel.wdResult.observe(this, new Observer<Resource<WdData>>() {
            @Override
            public void onChanged(Resource<WdData> wdDataResource) {

                hideLoading();
                try {
                    // Success clears the inputs, posts the new WdData on the
                    // "KEY_REFRESH_WD_ACTIVITY" bus key for other listeners, then opens
                    // AIGCGeneratorNoteActivity with FLAG_ACTIVITY_CLEAR_TOP.
                    if (wdDataResource.isSuccess()) {
                        showToast(ApiConstants.WITHDRAW_TEXT + "申请已提交");
                        showWithdrawResult(wdDataResource.getData());
                        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).post(wdDataResource.getData());
                        AIGCGeneratorNoteActivity.startWithFlags(ItemRedirectActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        // A failure with an empty message shows the WITHDRAW_TEXT plus "申请失败" text
                        // instead.
                        String msg = TextUtils.isEmpty(wdDataResource.getMessage()) ? ApiConstants.WITHDRAW_TEXT + "申请失败" :
                                wdDataResource.getMessage();
                        showToast(msg);
                    }
                } catch (Exception ignore) {
                    // Any exception while handling the result is printed and not rethrown.
                    ignore.printStackTrace();
                }
            }
        });
        viewModel.purseResult.observe(this, new Observer<Resource<PurseData>>() {
            @Override
            public void onChanged(Resource<PurseData> wdPurseDataResource) {
                // The placeholder is switched to content first, then replaced by an error or empty
                // state when needed.
                showContent();
                // Three cases: success with data shows the purse, failure shows the server
                // message, and success with null data shows the empty state.
                if (wdPurseDataResource.isSuccess() && wdPurseDataResource.getData() != null) {
                    showPurse(wdPurseDataResource.getData());
                } else if (!wdPurseDataResource.isSuccess()) {
                    showError(wdPurseDataResource.getMessage());
                } else {
                    showEmpty(ResourceUtils.getString(StringIds.gpg));
                }
            }
        });
        findViewById(IdRes.lpc).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fills the whole balance and puts the cursor after its last character.
                        amountEditText.setText(purseData.getBalance());
                        amountEditText.setSelection(purseData.getBalance().length());
                    }
                }
        );

        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only title bar action 2 is handled; it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        amountEditText.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The underline stays highlighted while focused or while text is present, and
                    // turns grey only when unfocused and empty.
                    amountUnderline.setBackgroundColor(0xFFE3AC72);
                } else {
                    amountUnderline.setBackgroundColor(TextUtils.isEmpty(amountEditText.getText()) ? 0xFFE5E5EA : 0xFFE3AC72);
                }
            }
        });
        amountEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-evaluates whether confirm is enabled.
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim(); //获取输入框文本内容
                int index = content.indexOf("."); //获取"."的下标

                if (index < 0) { //输入内容中没有"."直接跳过
                    return;
                }

                // count is the number of digits after the dot: for "12.345" index is 2, length 6,
                // so count = 6 - 1 - 2 = 3.
                int count = content.length() - 1 - index;

                if (count > 2) { //最多保留2两位小数
                    // Deletes the character at index + 3, e.g. "12.345" becomes "12.34"; editing
                    // the Editable here calls the watcher again, which then finds count 2 and
                    // stops.
                    s.delete(index + 3, index + 4); //超过保留位数后，继续输入改变的是后面的位数，把后面的删掉即可
                }
            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A code field change also re-evaluates the confirm button.
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: zero, below purseData's threshold, above maxAmount, above
                // the balance; the first failure shows a toast and stops.
                String amount = String.valueOf(amountEditText.getText());
                double realAmount = NumberUtils.parseDouble(Objects.requireNonNull(amount));

                if (realAmount == 0) {
                    showToast("无效" + ApiConstants.WITHDRAW_TEXT + "球钻");
                    return;
                }

                if (realAmount < NumberUtils.parseDouble(purseData.getWdThreshold())) {
                    showToast("最低" + ApiConstants.WITHDRAW_TEXT + "球钻" + ":" + purseData.getWdThreshold());
                    return;
                }
                if (NumberUtils.parseDouble(amount) > maxAmount) {
                    showToast("超过最大" + ApiConstants.WITHDRAW_TEXT + "金额");
                    return;
                }

                // An amount above the balance shows the same toast as one above maxAmount.
                if (NumberUtils.parseDouble(amount) > NumberUtils.parseDouble(purseData.getBalance())) {
                    showToast("超过最大" + ApiConstants.WITHDRAW_TEXT + "金额");
                    return;
                }

                // The code field text is stored as verifyCode for the later withdraw call.
                verifyCode = passwordEditText.getText().toString();
                //转为以分为单位的整数
                amountFen = Math.round(NumberUtils.parseDouble(amount) * 100d) + "";

                // A password of null, empty or the literal string "null" means none is set, so the
                // confirm dialog is shown instead of the password dialog.
                if ("null".equals(purseData.getPassword()) || TextUtils.isEmpty(purseData.getPassword())) {
                    confirmDialog.show();
                    confirmDialog.setContent(ResourceUtils.getString(StringIds.gk8));
                } else {
                    passwordDialog.show();
                }
            }
        });

        passwordDialog.setOnPasswordListener(new WdPasswordDialog.OnPasswordListener() {
            @Override
            public void onInputFinished(String password) {
                // Ignores input until the purse has loaded.
                if (purseData == null) return;
                // The password is encrypted before the dialog field is cleared; the empty check
                // uses the original argument.
                String encrypted = NumberUtils.encrypt(password);
                passwordDialog.clearPassword();
                if (TextUtils.isEmpty(password)) {
                    showToast(ResourceUtils.getString(StringIds.g44));
                    return;
                }
                // 支付密码由服务端随提现请求校验，错误时提示服务端返回的信息
                passwordDialog.dismiss();

                showLoading();
                // Sends bindType, the encrypted password and the values captured by the confirm
                // click; the result comes back through wdResult.
                viewModel.withdraw(bindType,
                        encrypted,
                        amountFen, account, verifyCode);
            }

            @Override
            public void onCancel() {
                // Cancelling opens ChatRoomActivity, then closes the dialog.
                ChatRoomActivity.start(ItemRedirectActivity.this);
                passwordDialog.dismiss();
            }
        });

        confirmDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                // Confirming opens ChatRoomActivity and closes the dialog; cancel does nothing.
                ChatRoomActivity.start(ItemRedirectActivity.this);
                confirmDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * bindType 0 needs only an amount above zero; others also need exactly six characters in the
     * code field, e.g. amount "5" with code "123" stays disabled.
     */
    private void updateConfirmEnabled() {
        String amount = amountEditText.getText().toString();
        double realAmount = NumberUtils.parseDouble(amount);
        boolean hasAmount = realAmount > 0;
        boolean hasPassword = passwordEditText.getText().length() == 6;

        confirmButton.setEnabled(bindType == 0
                ? hasAmount
                : (hasAmount && hasPassword));
    }


    /**
     * Writes the "bindType" and "account" extras that readIntent reads.
     */
    public static void launch(Activity activity, int bindType, String account) {
        Intent starter = new Intent(activity, ItemRedirectActivity.class);
        starter.putExtra("bindType", bindType);
        starter.putExtra("account", account);

        activity.startActivity(starter);
    }


    @Override
    protected void onPlaceholderClick(View v) {
    }

    /**
     * Checks connectivity, then phone number, then area code, each with its own toast, before
     * asking for an SMS code.
     */
    private void submit() {
        if (!NetworkUtils.isConnected()) {
            showToast(ResourceUtils.getString(StringIds.g9a));
            return;
        }

        if (TextUtils.isEmpty(UserManager.getPhoneNum())) {
            showToast(ResourceUtils.getString(StringIds.g98));
            return;
        }
        if (TextUtils.isEmpty(UserManager.getAreaCode())) {
            showToast(ResourceUtils.getString(StringIds.g9t));
            return;
        }
        // With a verifier, the code is sent only from its onSuccess callback; without one it is
        // sent at once.
        if (verifier != null) {
            verifier.show();
        } else {
            showLoadingWithText(ResourceUtils.getString(StringIds.g94));
            viewModel.sendSmsCode(UserManager.getPhoneNum(), UserManager.getAreaCode());
        }
    }


    @Override
    protected void loadData() {
        // Shows the placeholder loading state; purseResult later replaces it.
        showPlaceholderLoading();
        viewModel.loadPurse();
    }

    @Override
    protected void initViews() {


        // The guard keeps a single verifier if initViews runs again.
        if (verifier == null) {
            verifier = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    showLoadingWithText(ResourceUtils.getString(StringIds.g94));
                    viewModel.sendSmsCode(UserManager.getPhoneNum(), UserManager.getAreaCode());
                }

                @Override
                public void onFailed(int code, String extra) {

                }
            });
        }


        titleBar = findViewById(IdRes.rj);
        placeholderView = findViewById(IdRes.rc);
        balanceText = findViewById(IdRes.lpf);
        hintText = findViewById(IdRes.lpr);
        amountUnderline = findViewById(IdRes.qqw);
        confirmButton = findViewById(IdRes.lpv);
        amountEditText = findViewById(IdRes.lpb);
        amountEditText.setInputTypeFace(FontManager.getTypeface());
        taxNoticeText = findViewById(IdRes.lp0);
        tipLayout = findViewById(IdRes.lpj);
        tipText = findViewById(IdRes.lps);
        // Only bindType 2 uses the custom typeface for tipText.
        tipText.setTypeface(bindType == 2 ? FontManager.getTypeface() : null);
        bottomLayout = findViewById(IdRes.lpz);
        passwordEditText = findViewById(IdRes.lks);
        accountText = findViewById(IdRes.lkb);
        bindButton = findViewById(IdRes.lpw);
        // bindEvents attaches listeners to these dialogs and views, so they must exist before it
        // runs.
        confirmDialog = new CommonDialog(context,
                "",
                ResourceUtils.getString(StringIds.g4r), true);
        passwordDialog = new WdPasswordDialog(context);
        // Reads bindType, so it depends on readIntent having stored it.
        refreshHeader();

        ((TextView) findViewById(IdRes.ak)).setText("可" + ApiConstants.WITHDRAW_TEXT + "球钻数量");
        ((TextView) findViewById(IdRes.guv)).setText(ApiConstants.WITHDRAW_TEXT + "球钻");
        ((TextView) findViewById(IdRes.lpc)).setText("全部" + ApiConstants.WITHDRAW_TEXT);
        // bindType 0 hides the tip layout in refreshHeader, so its tax notice is set here instead.
        if (bindType == 0) {
            taxNoticeText.setText(ApiConstants.WITHDRAW_TEXT + "到消费钱包无个税");
        }
        amountEditText.setHint("请输入" + ApiConstants.WITHDRAW_TEXT + "球钻数量");
    }

    private void refreshHeader() {
        titleBar.setCenterTitle(ResourceUtils.getString(
                bindType == 0 ? StringIds.g4c : (bindType == 2) ? StringIds.g4i : StringIds.g47));

        // bindType 0 hides both the tip and bottom layouts; other values show them.
        tipLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        bottomLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);

        // bindType 1 gets the first tax text, any other non-zero value gets the bank-card text.
        if (tipLayout.getVisibility() == View.VISIBLE) {
            taxNoticeText.setText(bindType == 1 ? (ApiConstants.WITHDRAW_TEXT + "到支付宝，平台代缴20%个税")
                    : (ApiConstants.WITHDRAW_TEXT + "到银行卡，平台代缴20%个税"));
            tipText.setText(bindType == 1 ? (ApiConstants.WITHDRAW_TEXT + "到支付宝，平台代缴20%个税")
                    : (ApiConstants.WITHDRAW_TEXT + "到银行卡，平台代缴20%个税"));

            // 拼接提示
            StringBuilder stringBuilder = new StringBuilder();
            // bindType 2 shows account through formatCardNumber; other values use maskAccount.
            // tipText ends with this assembled line.
            if (bindType == 2) {
                stringBuilder.append(ResourceUtils.getString(StringIds.g4v));
                stringBuilder.append(StringUtils.formatCardNumber(
                        account,
                        true,
                        4,
                        4,
                        4));
            } else {
                stringBuilder.append(ResourceUtils.getString(StringIds.gpm));
                stringBuilder.append(StringUtils.maskAccount(account));
            }
            tipText.setText(stringBuilder.toString());

            // The masked phone number shown here is the one submit uses for the SMS code.
            String text = ResourceUtils.getString(StringIds.g9h) + StringUtils.maskPhone(UserManager.getPhoneNum());
            accountText.setText(text);
        }
    }

    /**
     * Stores the purse for later checks, shows its balance string, and adds the maxAmount limit in
     * the accent color.
     */
    private void showPurse(PurseData data) {
        purseData = data;
        String balance = data.getBalance();
        balanceText.setText(balance);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("单笔最大" + ApiConstants.WITHDRAW_TEXT + "球钻为")
                .append(SpanUtils.colorText(String.valueOf(maxAmount), 0xFFE3AC72));
        hintText.setText(builder);
    }

    private void showWithdrawResult(WdData wdData) {
        // The amount is cleared even when wdData is null; the balance and code field update only
        // when it is present.
        amountEditText.setText("");
        if (wdData == null) return;
        balanceText.setText(wdData.getLeftAmount());
        if (!TextUtils.isEmpty(passwordEditText.getText())) {
            passwordEditText.setText("");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the captcha view can adapt.
        if (verifier != null) {
            verifier.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verifier != null) {
            verifier.destroy();
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WdConsumerPurseVM.class);
    }


    public void refreshSkin() {
        // Starts the countdown on bindButton.
        themeManager.startCountDown(bindButton, null, getResources(), false);
    }
}
