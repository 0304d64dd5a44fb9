/*
 * Shows one recharge order fetched by the id in the launching intent, and lets the user cancel it
 * or pay it again through the WeChat or Alipay payer. initData uses the views bound in initViews,
 * so those must be bound first. initData wires the buttons and observes the BallTkBuyVM LiveData
 * fields, and initListeners reads the extras and starts the first loads. Each loaded order passes
 * through showOrder, which caches it in orderEntity, and the pay and cancel actions read that
 * cached entity rather than the intent id. Leaving through the title bar or the back key posts an
 * empty KEY_WALLET_COUNT event and finishes with RESULT_OK.
 */
package com.valnetra.sports.user.ui.tk;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.data.ConfigData;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.BallTkStatus;
import com.valnetra.sports.user.data.OrderCloseEntity;
import com.valnetra.sports.user.data.OrderEntity;
import com.valnetra.sports.user.data.OrderPayParamsEntity;
import com.valnetra.sports.user.data.WRDetail;
import com.valnetra.sports.user.ui.account.activity.RecoveryActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.AppConfig;
import app.callback.ClickTracker;
import app.callback.MatchCallback;

import toast.ToastUtils;

import java.util.List;

import pay.AlipayParams;
import pay.PayManager;
import pay.PayParams;
import pay.PayResultCallback;
import pay.WechatParams;

import app.drawables.ColorIds;
import res.DimenIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import repository.UserRepository;

import span.SpanUtils;

import util.DateUtils;
import util.ImageLoader;
import storage.SpHelper;
import util.StringUtils;

/**
 * The refresh layout, placeholder and title bar reach BaseRefreshActivity through the getters near
 * the end of the class, and its loading helpers are called from the observers.
 */
public class AlphaEnterRoomDebugActivity extends BaseRefreshActivity  {

    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private ImageView channelLogo;
    private TextView bodyText;
    private TextView amountText;
    private TextView statusText;
    private TextView channelText;
    private TextView createTimeText;
    private TextView payOrderIdText;
    private LinearLayout actionLayout;
    private TextView cancelOrderButton;
    private TextView payNowButton;
    private TextView serviceText;

    /**
     * Obtained in onPreInitContent. Every load, cancel and refund request goes through it, and the
     * results come back only through its LiveData fields observed in initData.
     */
    private BallTkBuyVM buyViewModel;
    /**
     * Read from the intent in initListeners and reused for error retry and load-more reloads; it
     * stays null if the extra is absent.
     */
    private String payOrderId;
    private String serviceQqHint = "\u70b9\u51fb\u83b7\u53d6\u5ba2\u670dQQ";

    /**
     * Last order passed to showOrder. It is null until the first successful load, and until then
     * the pay and cancel actions do nothing.
     */
    private OrderEntity orderEntity = null;

    /**
     * When the extra is true, a refundOrder request is sent alongside the first order load.
     */
    private boolean isPayingOrder = false;

    private UserRepository api = new UserRepository();

    @Override
    public void onPreInitContent() {
        // Created before content initialisation because initData and initListeners both observe it
        // and call it.
        buyViewModel = obtainViewModel(BallTkBuyVM.class);
    }


    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void initData() {
        // Only direction 2 is acted on in handleTitleAction; other title bar actions are ignored.
        titleBar.setListener(this::handleTitleAction);
        cancelOrderButton.setOnClickListener(v -> {
            ClickTracker.holder.trackClick();
            confirmCancelOrder();
        });
        payNowButton.setOnClickListener(v -> {
            ClickTracker.holder.trackClick();
            // Stays inert until showOrder has stored an order whose result is non-null.
            if (null != orderEntity) {
                OrderEntity.ResultBean orderEntityResult = orderEntity.getResult();
                if (orderEntityResult != null) {
                    payOrder(orderEntityResult);
                }
            }
        });
        // Retry reloads the same intent id, and the outcome arrives through the orderData observer
        // below.
        placeholderView.setPageErrorRetryListener(v -> {
            hidePlaceholder();
            buyViewModel.loadOrder(payOrderId);
        });
        buyViewModel.walletDetail.observe(this, new LiveDataObserver<WRDetail>() {

            @Override
            public void onError(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(WRDetail wrDetail) {
            }
        });
        buyViewModel.orderData.observe(this, new LiveDataObserver<OrderEntity>() {

            @Override
            public void onError(int errCode, String errMsg) {
                // Any load failure stops the loading indicators and covers the page with an error
                // placeholder that has an empty message.
                hideLoadingView();
                finishLoadingMore();
                showPlaceholderError("");
            }

            @Override
            public void onSuccess(OrderEntity orderEntity) {
                hideLoadingView();
                finishLoadingMore();
                // A successful response with no body shows the message placeholder instead of an
                // order.
                if (orderEntity != null) {
                    showOrder(orderEntity);
                } else {
                    showPlaceholderMessage("");
                }
            }
        });
        buyViewModel.cancelResult.observe(this, new LiveDataObserver<OrderCloseEntity>() {

            @Override
            public void onError(int errCode, String errMsg) {
                dismissLoadingDialog();
                ToastUtils.showToast(errMsg);
            }

            @Override
            public void onSuccess(OrderCloseEntity entity) {
                dismissLoadingDialog();
                // A null body is reported with the same fixed cancel-failed toast as a refused
                // cancel.
                if (entity == null) {
                    ToastUtils.showToast("取消失败");
                    return;
                }
                // Only retCode "SUCCESS" counts as closed. Any other code shows the server's
                // retMsg, or the fixed failure text when that is empty.
                if ("SUCCESS".equals(entity.getRetCode())) {
                    showCancelSuccess();
                } else {
                    String retMsg = !TextUtils.isEmpty(entity.getRetMsg()) ?
                            entity.getRetMsg() : "取消失败";
                    ToastUtils.showToast(retMsg);
                }
            }
        });
        buyViewModel.refundResult.observe(this, new LiveDataObserver<OrderCloseEntity>() {

            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(OrderCloseEntity entity) {
            }
        });
        buyViewModel.configData.observe(this, new LiveDataObserver<List<ConfigData>>() {

            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(List<ConfigData> configDataList) {
                // loadConfig posts only non-empty lists, so get(0) is in range. Only the first
                // entry's value is saved, and an empty value leaves the stored WALLET_CONNECT_QQ
                // unchanged.
                if (null != configDataList && null != configDataList.get(0) && !TextUtils.isEmpty(configDataList.get(0).value)) {
                    SpHelper.putString("WALLET_CONNECT_QQ", configDataList.get(0).value);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are read once here. Without an intent no order is loaded, but the config
            // request below still runs.
            payOrderId = intent.getStringExtra("payOrderId");
            isPayingOrder = intent.getBooleanExtra("isPayingOrder", false);

            // The placeholder is hidden before loading so that it does not stay over a freshly
            // shown order.
            hidePlaceholder();
            buyViewModel.loadOrder(payOrderId);
            if (isPayingOrder) {
                buyViewModel.refundOrder(payOrderId);
            }
        }
        buyViewModel.loadConfig();
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.titlebar);
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = findViewById(IdRes.placeholder_view);
        initRefresh();
        // onLoadMore reloads the same order rather than fetching a further page.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);

        channelLogo = findViewById(IdRes.ball_tk_order_channel_logo);
        bodyText = findViewById(IdRes.ball_tk_order_body);
        amountText = findViewById(IdRes.ball_tk_order_amount);
        statusText = findViewById(IdRes.ball_tk_order_status);
        channelText = findViewById(IdRes.ball_tk_order_channel_name);
        createTimeText = findViewById(IdRes.ball_tk_order_createTime);
        payOrderIdText = findViewById(IdRes.ball_tk_order_payorderid);
        actionLayout = findViewById(IdRes.ball_tk_order_actions);
        cancelOrderButton = findViewById(IdRes.ball_tk_order_cancel);
        payNowButton = findViewById(IdRes.ball_tk_order_paynow);
        serviceText = findViewById(IdRes.ball_tk_order_service);

        // Builds the help line: a question icon, the fixed prompt, then a theme-coloured link that
        // opens online service.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        Drawable dw = ContextCompat.getDrawable(this, DrawableIds.icon_question);
        int size = (int) getResources().getDimension(DimenIds.dp_14);
        // An image span draws only within its drawable's bounds, so the 14dp dimension, already
        // converted to pixels, is used as both width and height.
        dw.setBounds(0, 0, size, size);
        spannableString.append(SpanUtils.imageText(" ", dw));
        spannableString.append("充值有问题，请联系");
        final int themeColor = ResourceHelper.getColor(getActivityContext(), ColorIds.color_theme_color);
        SpannableString customerServiceText = SpanUtils.colorText("在线客服", themeColor);
        customerServiceText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // By default ClickableSpan paints the link colour with an underline. Setting these
                // after super keeps the theme colour and removes the underline.
                super.updateDrawState(ds);
                if (ds != null){
                    ds.setColor(themeColor);
                    ds.setUnderlineText(false);
                }
            }

            @Override
            public void onClick(@NonNull View widget) {
                openOnlineService();
            }
        }, 0, customerServiceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append(customerServiceText);
        serviceText.setText(spannableString);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        serviceText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Direction 2 behaves exactly like onBackPressed: it posts the wallet refresh event, sets
     * RESULT_OK and finishes.
     */
    private void handleTitleAction(View view, int direction, String extra) {
        if (direction == 2) {
            LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The two values become the extras read in initListeners. The activity is started without
     * requesting a result.
     */
    public static void start(Context context, String payOrderId, boolean isPayingOrder) {
        Intent intent = new Intent(context, AlphaEnterRoomDebugActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("isPayingOrder", isPayingOrder);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        setResult(RESULT_OK);
        finish();
    }

    private void showOrder(OrderEntity order) {
        // The order is cached before the result check, so an order without a result still becomes
        // current, and the pay and cancel actions then find a null result and stop.
        orderEntity = order;
        OrderEntity.ResultBean result = order.getResult();
        if (result == null) {
            return;
        }

        // A server logo URL is loaded with the default logo as its fallback image; without a URL
        // the default drawable is set directly.
        if (!TextUtils.isEmpty(result.getQpLogo())) {
            ImageLoader.load(hostContext, result.getQpLogo(), channelLogo, DrawableIds.ic_default_channel_logo);
        } else {
            ResourceHelper.getInstance();
            channelLogo.setImageDrawable(ResourceHelper.getDrawable(getActivityContext(), DrawableIds.ic_default_channel_logo));
        }

        bodyText.setText(result.getBody());
        // The amount is treated as hundredths. For example, "1250" parses to 1250.0, is divided to
        // 12.5 and passed to formatAmount as "12.5", then shown with "+". An amount of zero or
        // less gets "-" instead.
        double amountDouble = NumberUtils.parseDouble(result.getAmount());
        String rightAmount = StringUtils.formatAmount(String.valueOf(amountDouble / 100));
        if (amountDouble > 0) {
            amountText.setText("+" + rightAmount);
        } else {
            amountText.setText("-" + rightAmount);
        }
        // The numeric status is mapped to BallTkStatus, whose text is shown here and whose code
        // decides the action buttons below.
        BallTkStatus status = BallTkStatus.getStatus(NumberUtils.parseInt(result.getStatus()));
        statusText.setText(status.getText());
        String channelId = result.getChannelId();
        channelText.setText(channelDisplayName(channelId));
        // The creation time string is parsed as a long and formatted with a date and time pattern.
        String createTime = DateUtils.format(NumberUtils.parseLong(result.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
        createTimeText.setText(createTime);
        payOrderIdText.setText(result.getPayOrderId());

        // 微信 和 支付宝 可支付， 微信和支付宝分开控制
        if ("WX_APP".equals(channelId)) {
            // WeChat orders show the actions at status 0 and Alipay orders at status 1. Other
            // channels keep whatever visibility the layout or a previous order left.
            actionLayout.setVisibility(status.getStatus() == 0 ? View.VISIBLE : View.GONE);
        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            actionLayout.setVisibility(1 == status.getStatus() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the channel-specific params from param1 and hands them to the payer for channel 1
     * (WeChat) or 3 (Alipay). An unknown channel, an empty WeChat param1 or JSON without payParams
     * leaves payParams null, which ends in a long toast and no payer call.
     */
    private void payOrder(OrderEntity.ResultBean result) {
        String channelId = result.getChannelId();// WX_APP / ALIPAY_MOBILE
        int channel;// 微信 1 ； 支付宝 3
        PayParams payParams = null;
        // For WeChat, param1 holds JSON whose payParams object is copied field by field into
        // WechatParams.
        if ("WX_APP".equals(channelId) && !TextUtils.isEmpty(result.getParam1())) {// 微信支付
            channel = 1;
            String payParamString = result.getParam1();
            OrderPayParamsEntity orderPayParamsEntity =
                    new Gson().fromJson(payParamString, OrderPayParamsEntity.class);
            if (orderPayParamsEntity != null && orderPayParamsEntity.getPayParams() != null) {
                OrderPayParamsEntity.PayParamsBean paramsBean = orderPayParamsEntity.getPayParams();
                WechatParams params = new WechatParams();
                params.setSign(paramsBean.getSign());
                params.setAppId(paramsBean.getAppId());
                params.setTimeStamp(paramsBean.getTimeStamp());
                params.setPartnerId(paramsBean.getPartnerId());
                params.setPackageValue(paramsBean.getPackageValue());
                params.setNonceStr(paramsBean.getNonceStr());
                params.setPrepayId(paramsBean.getPrepayId());
                payParams = params;
            }
        } else if ("ALIPAY_MOBILE".equals(channelId)) {// 支付宝支付
            channel = 3;
            AlipayParams params = new AlipayParams();
            // For Alipay, param1 is passed through unchanged as the order info string.
            params.setOrderInfo(result.getParam1());
            payParams = params;
        } else {
            channel = 1;
        }
        if (payParams == null) {
            showToastLong("支付渠道出错,请联系客服~");
            return;
        }
        // Success marks the order paid and reloads it. Every failure code leads to the dialog
        // asking whether payment was in fact completed.
        PayManager.getPayer(channel).pay(this, payParams, new PayResultCallback() {

            @Override
            public void onSuccess(int code) {
                showPaySuccess();
            }

            @Override
            public void onFail(int code, int errCode, String errMsg) {
                showPaidConfirm();
            }
        });
    }

    /**
     * Returns an empty name for any other channel, including null.
     */
    private String channelDisplayName(String channelId) {
        if ("WX_APP".equals(channelId)) {
            return "微信支付";
        }
        if ("ALIPAY_MOBILE".equals(channelId)) {
            return "支付宝支付";
        }
        return "";
    }

    /**
     * The cancel request uses the payOrderId from the loaded order, not the intent id. The loading
     * dialog shown here is dismissed in the cancelResult observer.
     */
    private void confirmCancelOrder() {
        CommonDialog commonDialog = new CommonDialog(this, "", "是否确定取消订单？");
        commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                if (orderEntity != null) {
                    OrderEntity.ResultBean result = orderEntity.getResult();
                    if (result == null) {
                        return;
                    }
                    String payOrderId = result.getPayOrderId();
                    showDefaultLoading();
                    buyViewModel.cancelOrder(payOrderId);
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * Only the views change here; the order is not reloaded after a successful cancel.
     */
    private void showCancelSuccess() {
        statusText.setText("关闭");
        actionLayout.setVisibility(View.GONE);
        ToastUtils.showToast("取消成功");
    }

    /**
     * Marks the order paid locally and posts the wallet refresh event. It then requests a refund
     * and reloads the order by its loaded id, and the reload's showOrder overwrites the status
     * text set here.
     */
    private void showPaySuccess() {
        statusText.setText("成功");
        actionLayout.setVisibility(View.GONE);
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        if (orderEntity == null) {
            return;
        }
        OrderEntity.ResultBean orderEntityResult = orderEntity.getResult();
        if (orderEntityResult != null) {
            String payOrderId = orderEntityResult.getPayOrderId();
            buyViewModel.refundOrder(payOrderId);
            buyViewModel.loadOrder(payOrderId);
        }
    }

    /**
     * Confirming closes the activity without setting a result or posting the wallet event;
     * dismissing keeps the page open.
     */
    private void showPaidConfirm() {
        CommonDialog commonDialog = new CommonDialog(this, "确认支付", "如果已支付成功，请点击“已完成支付”");
        commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                finish();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("已完成支付");
    }

    @Override
    protected void onLoadMore() {
        buyViewModel.loadOrder(payOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.alpha_enter_room;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * If the service lookup reports a notice, RecoveryActivity opens instead. If it returns a
     * non-empty qq value and service id 1, that value opens as the page address in a WebActivity
     * with a back button; any other result falls back to RecoveryActivity.
     */
    private void openOnlineService() {
        AppConfig.instance.fetchService(new MatchCallback() {
            @Override
            public void onNotice(@Nullable Integer type, @Nullable String msg) {
                RecoveryActivity.Launcher.start(getActivityContext());
            }

            @Override
            public void onEvent(@Nullable String qq, @Nullable Integer serviceId) {
                if (StringUtils.isEmpty(qq) || serviceId.intValue() != 1) {
                    RecoveryActivity.Launcher.start(getActivityContext());
                    return;
                }
                WebActivity.openWebWithBackButton(
                        getActivityContext(),
                        qq,
                        ResourceUtils.getString(StringIds.app_alpha_tutorial),
                        true,
                        false,
                        1);
            }
        });
    }
}
