/*
 * Confirmation page that shows a wallet web page inside a WalletWebFragment, with an amount line
 * and a close button. startConfirm puts the URL, amount and recharge value into the launching
 * Intent. initParams turns the URL into the fragment's argument Bundle, and initView reads the
 * amount and adds the fragment. initView therefore depends on initParams having run first.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.user.ui.account.fragment.WalletWebFragment;

import res.IdRes;
import res.LayoutRes;

/**
 * 以网页形式展示钱包内容的确认页面
 */
public class ConfirmAccountActivity extends SystemBarActivity {
    private ImageView closeButton;
    private TextView amountText;
    /**
     * Built by initParams from the "wallUrl" extra and handed to the fragment unchanged; it stays
     * null until initParams runs.
     */
    private Bundle webArgs;
    private WalletWebFragment walletFragment;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_confirm_account;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        this.closeButton = findView(IdRes.iv_close);
        this.amountText = findView(IdRes.tv_amount);
        // The amount comes straight from the "amount" extra; setAmountText does nothing if
        // tv_amount is missing from the layout.
        if (getIntent() != null) {
            setAmountText(getIntent().getStringExtra("amount"));
        }
        try {
            this.walletFragment = new WalletWebFragment();
            // If initParams has not run yet, webArgs is still null here and the fragment gets no
            // URL.
            this.walletFragment.setArguments(this.webArgs);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(IdRes.fl_container, this.walletFragment);
            // Any exception while creating or committing the fragment is only printed, so the page
            // stays open with an empty fl_container.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开确认页面
     *
     * @param activity 发起跳转的页面
     * @param wallUrl  钱包网页地址
     * @param amount   金额
     * @param recharge 充值参数
     */
    public static void startConfirm(Activity activity, String wallUrl, String amount, String recharge) {
        Intent intent = new Intent(activity, ConfirmAccountActivity.class);
        intent.putExtra("wallUrl", wallUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("recharge", recharge);
        activity.startActivity(intent);
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void initListener() {
        if (this.closeButton != null) {
            closeButton.setOnClickListener(v -> onCloseClicked(v));
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // Without an Intent there is no URL to load, so the page closes and no arguments are
        // built.
        if (intent == null) {
            finish();
            return;
        }
        String url = intent.getStringExtra("wallUrl");
        this.webArgs = new Bundle();
        this.webArgs.putString("KEY_WEB_URL", url);
        // The title is set empty, and the fixed value 206 is passed under KEY_WEB_JS_TYPE exactly
        // as given.
        this.webArgs.putString("KEY_WEB_TITLE", "");
        this.webArgs.putInt("KEY_WEB_JS_TYPE", 206);
    }

    /**
     * 设置金额文本
     */
    public void setAmountText(String amount) {
        if (this.amountText != null) {
            this.amountText.setText(amount);
        }
    }
}
