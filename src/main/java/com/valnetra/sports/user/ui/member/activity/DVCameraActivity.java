/*
 * Screen that converts a member's ticket balance into diamonds at a rate supplied by the server.
 * The balance arrives as a string extra and initView parses it into ticketCount; initData then
 * shows it and asks MemberVM for the exchange info. The info observer caches exchangeBean and
 * exchangeRate, which the input watcher and the exchange button depend on. A successful exchange
 * subtracts the entered amount locally, reloads the info and recomputes the estimate. initData,
 * the observers and showAmount all use the amount views and the disposable container that only
 * initView assigns.
 */
package com.valnetra.sports.user.ui.member.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.user.databinding.ActivityDvCameraBinding;
import com.valnetra.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.valnetra.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.valnetra.sports.user.ui.member.vm.MemberVM;
import com.valnetra.sports.user.ui.member.weight.gally.MemAmountView;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.RouterHelper;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.StringIds;

import app.dialog.ColorRes;

import skin.ResourceHelper;

import resource.Resource;

import span.SpanStyler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import dialog.ProgressDialogHelper;

import skin.SkinManager;

import font.FontManager;

import util.StringUtils;

/**
 * 球票兑换钻石
 */
@Route(path = "/USER/DVCameraActivity")
public class DVCameraActivity extends BaseRefreshActivity {

    /**
     * Raw balance string, filled from the "qiupiao_count" extra by the inject call in initView;
     * null before that call.
     */
    @Autowired
    public String qiupiaoCount;

    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    private ActivityDvCameraBinding binding;
    private CompositeDisposable disposables;
    private MemberVM viewModel;
    /**
     * Stays 0 when the extra is missing or not an integer, and drops by the submitted amount after
     * each successful exchange.
     */
    private int ticketCount = 0;//剩余的球票数
    /**
     * Replaced with the data of every successful info response that carries data; it stays null
     * until the first such response arrives.
     */
    private MemberQiupiaoChangeQiuzuanQuanyiBean exchangeBean;

    @Override
    public int getLayoutId() {
        // No resource id is given; the content comes from the view binding built in
        // createContentView.
        return 0;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MemberVM.class);
    }


    @Override
    protected void initView() {
        // Has to run before the parse below, because qiupiaoCount is still null until now.
        RouterHelper.INSTANCE.inject(this);

        binding.tvEffectFlowLabel.setText("当前会员有效球票" + ApiConstants.FLOW_LABEL);
        binding.tvRemainTimesTip.setText("剩余转换次数大于0时，才允许" + ApiConstants.EXCHANGE_LABEL + "；");
        binding.tvWalletTip.setText("剩余" + ApiConstants.EXCHANGE_LABEL + "球钻额度大于0时，才允许" + ApiConstants.EXCHANGE_LABEL);

        // The two amount views are only assigned here; initData, both observers and showAmount
        // dereference them.
        diamondAmountView = binding.viewDiamondAmount;
        diamondAmountView.getBinding().tvAmount.setTypeface(FontManager.getTypeface());
        diamondAmountView.getBinding().tvAmount.setText("0.00");
        walletAmountView = binding.viewTicketAmount;
        walletAmountView.getBinding().tvAmount.setTypeface(FontManager.getTypeface());
        walletAmountView.getBinding().tvAmount.setText(("0.00"));

        disposables = new CompositeDisposable();
        // A null, empty or non-numeric extra throws here, the exception is swallowed and
        // ticketCount keeps 0, so the diamond estimate stays 0.
        try {
            ticketCount = Integer.parseInt(qiupiaoCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside light mode, the icons of the three tip labels are tinted with
        // ColorIds.color_66ffffff.
        boolean fontClip = ResourceHelper.getInstance().isLightMode();
        if (!fontClip) {
            binding.tvLimitFlowTip.setCompoundDrawableTintList(getColorStateList(ColorIds.color_66ffffff));
            binding.tvRemainTimesTip.setCompoundDrawableTintList(getColorStateList(ColorIds.color_66ffffff));
            binding.tvWalletTip.setCompoundDrawableTintList(getColorStateList(ColorIds.color_66ffffff));
        }
    }


    @Override
    protected void initImmersionBar() {
        // Night mode asks for light status-bar text. Both branches finish with transparent status
        // and navigation bar colors.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();

        }
    }

    @Override
    protected void initListener() {
        // Runs on each exchange-info response. Success with data refreshes the cache, the
        // estimate, the counters and the limits. Any other result, or an exception thrown along
        // the way, shows the response message. This is the only place that enables the ticket
        // input, and only when the rate is non-zero.
        viewModel.exchangeInfoData.observe(this, new Observer<Resource<MemberQiupiaoChangeQiuzuanQuanyiBean>>() {
            @Override
            public void onChanged(Resource<MemberQiupiaoChangeQiuzuanQuanyiBean> resource) {
                dismissLoadingDialog();
                hideLoading();
                try {
                    final MemberQiupiaoChangeQiuzuanQuanyiBean data = resource.getData();
                    if (resource.isSuccess() && data != null) {
                        exchangeBean = data;

                        exchangeRate = exchangeBean.getExchangeRate();

                        binding.tvLimitFlowTip.setText("有效球票" + ApiConstants.FLOW_LABEL + "达到"
                                + exchangeBean.getLimitFlow() + "以上时，才允许" + ApiConstants.EXCHANGE_LABEL);

                        if (exchangeRate != 0) {
                            // Integer division: a balance of 125 at rate 10 gives 12, not 12.5,
                            // which is then widened to 12.0f and shown as "12.00".
                            exchangeValue = ticketCount / exchangeRate;
                            binding.etTicketCount.setEnabled(true);
                        } else {
                            exchangeValue = 0.0f;
                        }
                        String value = formatAmount(exchangeValue);
                        diamondAmountView.getBinding().tvAmount.setText(value);
                        // Rate means tickets per diamond, so rate 10 reads "10:1".
                        binding.tvExchangeRate.setText(exchangeRate + ":1");

                        // A fixed 5000 threshold picks the theme color or red; it does not use the
                        // server's limitFlow.
                        if (exchangeBean.getEffectFlow() >= 5000) {
                            binding.tvEffectFlow.setTextColor(ResourceHelper.getColor(getContext(), ColorIds.color_theme_color));
                        } else {
                            binding.tvEffectFlow.setTextColor(Color.parseColor("#E82D2D"));
                        }
                        binding.tvEffectFlow.setText(exchangeBean.getEffectFlow() + "");
                        // Reads allowed/remaining, e.g. "3/1"; the part after the slash is
                        // recolored further down.
                        binding.tvRemainTimes.setText(exchangeBean.getAllowedTimes() + "/" + (exchangeBean.getRemainTimes()));

                        String max = "0", min = "0";
                        // If either getter throws, both halves stay "0" and the label reads "0/0".
                        try {
                            float maxmon = exchangeBean.getAllowedWalletAmount();
                            float minmon = exchangeBean.getRemainWalletAmount();
                            max = formatAmount(maxmon);
                            min = formatAmount(minmon);
                        } catch (Exception e) {
                        }

                        binding.tvWalletAmount.setText(max + "/" + min);

                        // Only the text after the first slash is colored: for "3/0" the span
                        // covers index 2 to 3, red when no exchanges remain and the theme color
                        // otherwise.
                        if (exchangeBean.getRemainTimes() <= 0) {
                            if (!TextUtils.isEmpty(binding.tvRemainTimes.getText()) && binding.tvRemainTimes.getText().toString().contains("/")) {
                                SpanStyler.INSTANCE.with(binding.tvRemainTimes)
                                        .setForegroundColor(Color.RED, binding.tvRemainTimes.getText().toString().indexOf("/") + 1, binding.tvRemainTimes.getText().length())
                                        .apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(binding.tvRemainTimes.getText()) && binding.tvRemainTimes.getText().toString().contains("/")) {
                                SpanStyler.INSTANCE.with(binding.tvRemainTimes)
                                        .setForegroundColor(ResourceHelper.getColor(getContext(), ColorIds.color_theme_color), binding.tvRemainTimes.getText().toString().indexOf("/") + 1, binding.tvRemainTimes.getText().length())
                                        .apply();
                            }
                        }

                        // Same recoloring for the wallet label, keyed on the remaining amount;
                        // formatAmount turns zero into "0", so "100.00/0" is colored red from
                        // index 7.
                        if (exchangeBean.getRemainWalletAmount() <= 0) {
                            if (!TextUtils.isEmpty(binding.tvWalletAmount.getText()) && binding.tvWalletAmount.getText().toString().contains("/")) {
                                SpanStyler.INSTANCE.with(binding.tvWalletAmount)
                                        .setForegroundColor(Color.RED, binding.tvWalletAmount.getText().toString().indexOf("/") + 1, binding.tvWalletAmount.getText().length())
                                        .apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(binding.tvWalletAmount.getText()) && binding.tvWalletAmount.getText().toString().contains("/")) {
                                SpanStyler.INSTANCE.with(binding.tvWalletAmount)
                                        .setForegroundColor(ResourceHelper.getColor(getContext(), ColorIds.color_theme_color), binding.tvWalletAmount.getText().toString().indexOf("/") + 1, binding.tvWalletAmount.getText().length())
                                        .apply();
                            }
                        }


                    } else {
                        showError(resource.getMessage());
                    }
                } catch (Exception e) {
                    // An exception partway through can leave some views updated and others not
                    // before the message is shown.
                    showError(resource.getMessage());
                    e.printStackTrace();
                }

            }
        });

        // On success it reloads the info, deducts the submitted amount from the local balance and
        // redraws both amounts. A failure only shows a toast with the message.
        viewModel.exchangeResultData.observe(this, new Observer<Resource<MemberQiupiaoChangeQiuzuanResultiBean>>() {
            @Override
            public void onChanged(Resource<MemberQiupiaoChangeQiuzuanResultiBean> resource) {
                dismissLoadingDialog();
                hideLoading();
                try {
                    if (resource != null && resource.isSuccess()) {
                        // The fresh info arrives later through the info observer and overwrites
                        // the counters and the rate.
                        viewModel.loadExchangeInfo();
                        ProgressDialogHelper.getInstance().dismiss();

                        // The amount is read back from the input box, so the box must still hold
                        // the submitted number. If it was edited to something non-numeric or
                        // cleared, parseInt throws and the local balance stays unchanged.
                        final int qiupiao = Integer.parseInt(binding.etTicketCount.getText().toString());
                        ticketCount = ticketCount - qiupiao;
                        // Clearing the box fires the text watcher with empty text, which returns
                        // at once.
                        binding.etTicketCount.setText("");
                        showAmount(StringUtils.formatCount(String.valueOf(ticketCount)));

                        // Same integer division as the info observer: 120 left at rate 10 gives
                        // 12.
                        exchangeValue = exchangeRate != 0 ? ticketCount / exchangeRate : 0.0f;
                        final String value = formatAmount(exchangeValue);
                        diamondAmountView.getBinding().tvAmount.setText(value);

                    } else {
                        ToastUtils.show(resource.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The right title text opens the exchange-history screen.
        binding.titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.navigate(DVCameraActivity.this, "/USER/GroupChatAddAdminActivity");
            }
        });

        binding.titleBar.setListener((v, titleType, titleContent) -> {
            onTitleAction(v, titleType, titleContent);
        });

        // Fires on every edit, and also for the clears this class performs. Empty text returns
        // early, so those clears do not re-run the checks or the toast.
        Disposable textdisposables = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.etTicketCount)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {

                        if (TextUtils.isEmpty(charSequence)) {
                            return;
                        }

                        try {
                            // Before the first successful info response exchangeBean is null; the
                            // resulting exception is caught below and the estimate is left as it
                            // was. Otherwise any failed condition clears the box and shows a
                            // toast.
                            if (exchangeBean.getRemainTimes() <= 0 ||
                                    exchangeBean.getEffectFlow() < exchangeBean.getLimitFlow() ||
                                    exchangeBean.getRemainWalletAmount() <= 0) {
                                binding.etTicketCount.setText("");
                                ToastUtils.show("不满足条件，暂时不能" + ApiConstants.EXCHANGE_LABEL);
                                return;
                            }

                            final String value = charSequence.toString();
                            // Rejects input such as "05" but lets a lone "0" through.
                            if (value.length() > 1 && value.startsWith("0")) {
                                binding.etTicketCount.setText("");
                                ToastUtils.show("数字不能以0开头，请重新输入");
                                return;
                            }

                            final String num = charSequence.toString().trim();
                            float exchangeQuanZuan = 0;
                            if (exchangeRate != 0) {
                                // Float division, unlike the balance estimate: "125" at rate 10
                                // shows "12.50".
                                exchangeQuanZuan = Float.parseFloat(num) / exchangeRate;
                            }
                            binding.tvConvertedDiamond.setText(formatAmount(exchangeQuanZuan));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        disposables.add(textdisposables);

        // throttleFirst ignores further taps for 2 seconds after one is handled, so a quick double
        // tap sends one request.
        Disposable disposable = com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnExchange)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            String num = binding.etTicketCount.getText().toString();

                            int ticket = Integer.parseInt(num);
                            // Only multi-digit multiples of 10 pass, e.g. 10 or 120; "5" and "0"
                            // fail the length check and "25" fails the modulo. Empty or
                            // non-numeric text throws in parseInt and is dropped without a
                            // message.
                            if (num.length() == 1 || ticket % 10 != 0) {
                                ToastUtils.show(ApiConstants.EXCHANGE_LABEL + "数量必须是10的倍数");
                                return;
                            }
                            showLoadingDialog(getString(StringIds.loading));

                            // Sends the cached rate along with the amount; the outcome arrives
                            // through the exchangeResultData observer.
                            viewModel.exchangeTickets(ticket, exchangeRate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    public View createContentView() {
        binding = ActivityDvCameraBinding.inflate(getInflater());
        return binding.getRoot();
    }


    @Override
    protected void initData() {
        // Formats the raw extra, not ticketCount; String.valueOf turns a null extra into "null"
        // before formatCount sees it.
        showAmount(StringUtils.formatCount(String.valueOf(qiupiaoCount)));
        diamondAmountView.getBinding().ivIcon.setImageResource(DrawableIds.ic_diamond);
        diamondAmountView.getBinding().tvAmount.setText("0.00");
        diamondAmountView.getBinding().tvUnit.setText("个");

        viewModel.loadExchangeInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the text and click subscriptions that initListener registered.
        disposables.dispose();
    }

    // 显示 数量文本，以及单位
    private void showAmount(final String balance) {
        // When the text contains 万, its last character is dropped and the unit becomes 万张, e.g.
        // "1.5万" shows "1.5"; otherwise the unit is 张.
        String balanceStr = balance;
        String suffix = "张";
        if (balanceStr.contains("万")) {
            balanceStr = balanceStr.substring(0, balanceStr.length() - 1);
            suffix = "万张";
        }
        walletAmountView.getBinding().tvAmount.setText(balanceStr);
        walletAmountView.getBinding().tvUnit.setText(suffix);
    }


    /**
     * Diamond estimate for the whole remaining balance, recomputed by both observers.
     */
    private float exchangeValue;
    /**
     * Tickets per diamond from the last successful info response, 0 until then; every division by
     * it in this class checks for 0 first.
     */
    private int exchangeRate;//兑换率
    private MemAmountView walletAmountView;
    private MemAmountView diamondAmountView;
    private void onTitleAction(final View v, final int titleType, final String titleContent) {
        // Title action type 2 closes the screen; other types are ignored.
        if (titleType == 2) {
            finish();
        }
    }

    /**
     * Exactly zero gives "0"; any other value gets two decimals, e.g. 12.5f gives "12.50" and
     * 0.004f gives "0.00".
     */
    public static String formatAmount(final float amount) {
        if (Float.compare(amount, 0.0f) == 0) {
            return "0";
        }
        final DecimalFormat fnum = new DecimalFormat("#0.00");
        return fnum.format(amount);
    }
}
