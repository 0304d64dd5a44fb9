/*
 * Runs the wallet's recharge tab through the activity-scoped WalletVM. A channel list arrives and
 * the first channel is selected, which rebuilds the preset amounts for that channel. The user then
 * picks a preset or types a custom amount. Three fields hold that choice: selectedChannel,
 * selectedAmount and customAmountSelected. Preset taps, touches on the custom field and its text
 * watcher all write to them. When rechargeAllowed yields true, submitRecharge validates the amount
 * and asks for an order. rechargeResult then either starts an in-app payment SDK or opens
 * ConfirmAccountActivity with a pay URL.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.AgreementUrls;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.user.adapter.WalletMoneyTabAdapter;
import com.valnetra.sports.user.adapter.WalletTabAdapter;
import com.valnetra.sports.user.data.Amount;
import com.valnetra.sports.user.data.RechargeEntity;
import com.valnetra.sports.user.data.WalTabList;
import com.valnetra.sports.user.data.WalletMoneyList;
import com.valnetra.sports.user.ui.account.activity.ConfirmAccountActivity;
import com.valnetra.sports.user.ui.account.activity.vm.WalletVM;
import com.valnetra.sports.user.ui.tk.AlphaEnterRoomDebugActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pay.AlipayRequest;
import pay.PayCallback;
import pay.PayManager;
import pay.PayRequest;
import pay.WechatPayRequest;

import app.drawables.StringIds;
import res.ViewIds;
import app.drawables.LayoutRes;

public class WalletTabFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * The same list instance backs channelAdapter, so every change here must be followed by a
     * notify or setNewData call.
     */
    private List<WalTabList> channelList = new ArrayList<>();
    private WalTabList selectedChannel;
    private WalletTabAdapter channelAdapter = new WalletTabAdapter(channelList);
    /**
     * Backs moneyAdapter directly. refreshMoneyList replaces its contents whenever the selected
     * channel changes.
     */
    private List<WalletMoneyList> moneyList = new ArrayList<>();
    private WalletMoneyTabAdapter moneyAdapter = new WalletMoneyTabAdapter(moneyList);
    private double amount;
    private long userId;
    /**
     * The amount to submit, as text. An empty string means nothing is chosen yet.
     */
    private String selectedAmount = "";
    private int selectedIndex = 0;
    private TextView descriptionView;
    private EditText customAmountInput;
    private WalletVM walletVM;
    /**
     * True once the user touches the custom field. It makes submitRecharge apply the channel's
     * min/max check and lets an emptied field clear selectedAmount.
     */
    private boolean customAmountSelected = false;
    private TextView agreementView;
    /**
     * Set by startPay and read by onDestroyView. It stays 0 until a payment has been started.
     */
    private int payType;

    /**
     * The "uid" and "mount" keys must match the ones onPreInit reads.
     */
    public static WalletTabFragment newInstance(long userId, double amount) {
        WalletTabFragment fragment = new WalletTabFragment();
        Bundle args = new Bundle();
        args.putLong("uid", userId);
        args.putDouble("mount", amount);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requires selectedChannel to be non-null. It copies the channel's presets, clears their
     * flags, selects the first one and takes its amount. With no presets, the amount becomes empty
     * and customAmountSelected keeps its old value.
     */
    private void refreshMoneyList() {
        moneyList.clear();
        if (selectedChannel.replayMoneyList() != null && selectedChannel.replayMoneyList().size() > 0) {
            moneyList.addAll(selectedChannel.replayMoneyList());
            for (WalletMoneyList entity : moneyList) {
                entity.setSelect(false);
            }
            moneyList.get(0).setSelect(true);
            customAmountSelected = false;
            selectedAmount = moneyList.get(0).getMoney();
        } else {
            selectedAmount = "";
        }
        moneyAdapter.notifyDataSetChanged();
        // The custom field shows only for channels with isCustomize 1. Its hint carries the
        // channel's range, for example 10-5000 when min is 10 and max is 5000.
        customAmountInput.setVisibility(selectedChannel.getIsCustomize() == 1 ? View.VISIBLE : View.GONE);
        int minAmount = selectedChannel.getMinAmount();
        int maxAmount = selectedChannel.getMaxAmount();
        customAmountInput.setHint("请输入购" + ApiConstants.PURCHASE_INFIX + "钻数量（" + minAmount + "-" + maxAmount + "）");
        // Clearing the field fires the text watcher. There, parseInt("") throws, so a preset
        // amount chosen above is not overwritten.
        customAmountInput.setText("");
    }

    /**
     * Puts a line break after every Chinese full stop, then collapses doubled breaks. For example,
     * "A。B。\n" becomes "A。\nB。\n\n" and then "A。\nB。\n".
     */
    private String formatDescription(String description) {
        description = description.replace("。", "。\n");
        description = description.replace("\n\n", "\n");
        return description;
    }

    /**
     * The checks run in order: missing channel, empty amount on a customizable channel, empty
     * amount, zero, and then the min/max range. The range check applies only to typed amounts;
     * presets are not range-checked. With max 5000, a typed "6000" stops at the range toast.
     */
    private void submitRecharge() {
        String amount = selectedAmount;
        if (selectedChannel == null) {
            return;
        }
        if (selectedChannel.getIsCustomize() == 1
                && TextUtils.isEmpty(amount)) {
            ToastUtils.show(ApiConstants.AMOUNT_RANGE_TIP);
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.amount_empty_tip));
            return;
        }
        if (Double.parseDouble(amount) == 0) {
            ToastUtils.show(ApiConstants.AMOUNT_ZERO_TIP);
            return;
        }
        if (customAmountSelected && selectedChannel.getIsCustomize() == 1) {
            if (Double.parseDouble(amount) > selectedChannel.getMaxAmount()
                    || Double.parseDouble(amount) < selectedChannel.getMinAmount()) {
                ToastUtils.show(ApiConstants.AMOUNT_RANGE_TIP);
                return;
            }
        }
        if (selectedChannel != null && !TextUtils.isEmpty(selectedChannel.getChannelId())) {
            // The loading dialog shown here is dismissed by the rechargeResult observer on both
            // success and failure.
            showLoadingDialogWithMessage(ResourceUtils.getString(StringIds.loading_tip));
            walletVM.createRecharge(selectedChannel.getChannelId(), NumberUtils.toInt(amount), ApiConstants.RECHARGE_ARG, ApiConstants.RECHARGE_ARG);
        } else {
            ToastUtils.show(ResourceUtils.getString(StringIds.channel_empty_tip));
        }
    }

    /**
     * Called only for WX_APP and ALIPAY_MOBILE, so the else branch serves ALIPAY_MOBILE. That
     * branch hands the raw payParams string to AlipayRequest.
     */
    private void startPay(RechargeEntity entity) {
        PayRequest request;
        if (selectedChannel.getChannelId().equals("WX_APP")) {
            WechatPayRequest weChatRequest = new WechatPayRequest();
            RechargeEntity.PayParamsBean payParams = null;
            try {
                Gson gson = new Gson();
                payParams = gson.fromJson(entity.getPayParams(),
                        new TypeToken<RechargeEntity.PayParamsBean>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the JSON cannot be parsed, an empty bean is used, so the request is still built
            // from that bean's default values.
            if (payParams == null) {
                payParams = new RechargeEntity.PayParamsBean();
            }
            weChatRequest.setSign(payParams.getSign());
            weChatRequest.setAppId(payParams.getAppId());
            weChatRequest.setTimeStamp(payParams.getTimeStamp());
            weChatRequest.setPartnerId(payParams.getPartnerId());
            weChatRequest.setPackageValue("Sign=WXPay");
            weChatRequest.setNonceStr(payParams.getNonceStr());
            weChatRequest.setPrepayId(payParams.getPrepayId());
            request = weChatRequest;
        } else {
            AlipayRequest aliRequest = new AlipayRequest();
            aliRequest.setPayParams(entity.getPayParams());
            request = aliRequest;
        }
        // 1: WeChat, 3: Alipay
        payType = selectedChannel.getChannelId().equals("WX_APP") ? 1 : 3;
        PayManager.getHandler(payType).start(getActivity(), request, new PayCallback() {
            @Override
            public void onFailure(int payType, int errCode, String err) {
                // errCode -110 together with payType 1 gets its own toast. Every other failure,
                // like success, opens AlphaEnterRoomDebugActivity with the order id and a success
                // flag.
                if (errCode == -110 && payType == 1) {
                    showLongToast("未安装微信");
                } else {
                    AlphaEnterRoomDebugActivity.start(getActivity(),
                            entity.getPayOrderId(), false);
                }
            }

            @Override
            public void onSuccess(int payType) {
                AlphaEnterRoomDebugActivity.start(getActivity(),
                        entity.getPayOrderId(), true);
            }
        });

    }

    @Override
    protected void initListeners() {
        // The exchange tab posts this key after a successful exchange.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                walletVM.refreshWallet();
            }
        });

        walletVM.channels.observe(this, new androidx.lifecycle.Observer<Resource<List<WalTabList>>>() {
            @Override
            public void onChanged(Resource<List<WalTabList>> listResource) {
                // Failures and empty lists are ignored, so the current channels and selection stay
                // as they are.
                boolean needExecute = listResource.isSuccess() && listResource.getData() != null && listResource.getData().size() > 0;
                if (needExecute) {
                    // Every fresh list resets the selection to the first channel before
                    // refreshMoneyList reads selectedChannel.
                    selectedIndex = 0;
                    channelList.clear();
                    channelList.addAll(listResource.getData());
                    selectedChannel = channelList.get(selectedIndex);
                    channelList.get(selectedIndex).setSelect(true);
                    channelAdapter.setNewData(channelList);
                    refreshMoneyList();
                }
            }
        });

        walletVM.amountInfo.observe(this, new androidx.lifecycle.Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> amountResource) {
                try {
                    if (amountResource.isSuccess()) {
                        // The description view is visible only when the text is non-empty. A null
                        // result or null description throws inside formatDescription, which the
                        // catch swallows.
                        descriptionView.setVisibility(TextUtils.isEmpty(amountResource.getData().getDescription()) ? View.GONE : View.VISIBLE);
                        String description = formatDescription(amountResource.getData().getDescription());
                        descriptionView.setText(description);
                    }
                } catch (Exception e) {

                }
            }
        });

        walletVM.rechargeResult.observe(this, new androidx.lifecycle.Observer<Resource<RechargeEntity>>() {
            @Override
            public void onChanged(Resource<RechargeEntity> rechargeEntityResource) {
                dismissLoadingDialog();
                if (rechargeEntityResource.isSuccess()) {
                    RechargeEntity entity = rechargeEntityResource.getData();
                    if (selectedChannel == null) {
                        return;
                    }
                    // These two channels pay through an SDK. Every other channel goes to a confirm
                    // page with a URL.
                    if (selectedChannel.getChannelId().equals("WX_APP") || selectedChannel.getChannelId().equals("ALIPAY_MOBILE")) {
                        startPay(entity);
                    } else {
                        if (rechargeEntityResource.getData() == null || rechargeEntityResource.getData().getData() == null) {
                            return;
                        }
                        String url = rechargeEntityResource.getData().getData().getPay_url();
                        // The four listed channel ids take the URL from getPay_url; all others use
                        // getPayUrl.
                        url = (selectedChannel.getChannelId().equals("KJ_H5")
                                | selectedChannel.getChannelId().equals("KJ_ALIPAY_WAPH5")
                                | selectedChannel.getChannelId().equals("KJ_WX_MINI")
                                | selectedChannel.getChannelId().equals("KJ_KJZFXD")) ? url : rechargeEntityResource.getData().getData().getPayUrl();
                        ConfirmAccountActivity.startConfirm(getActivity(),
                                url,
                                selectedAmount,
                                entity.getPayOrderId());
                    }
                } else {
                    String errorMessage = rechargeEntityResource.getMessage();
                    ToastUtils.show(TextUtils.isEmpty(errorMessage) ? ResourceUtils.getString(StringIds.recharge_failed) : errorMessage);
                }
            }
        });

        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected preset returns early, so the custom field is not
                // cleared.
                if (moneyList.get(position).isSelect()) {
                    return;
                }
                for (WalletMoneyList entity : moneyList) {
                    entity.setSelect(false);
                }
                if (moneyList.size() > position) {
                    moneyList.get(position).setSelect(true);
                    customAmountSelected = false;
                    selectedAmount = moneyList.get(position).getMoney();
                }
                // Clearing the field fires the text watcher. customAmountSelected was just set to
                // false and parseInt("") throws, so the preset amount survives.
                customAmountInput.setText("");
                customAmountInput.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });
        // Returning false lets the EditText still take focus and open the keyboard after the
        // presets are unselected.
        customAmountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (moneyAdapter.getData().size() > 0) {
                    for (WalletMoneyList entity : moneyAdapter.getData()) {
                        entity.setSelect(false);
                    }
                    moneyAdapter.notifyDataSetChanged();
                }
                selectedAmount = "";
                customAmountSelected = true;
                return false;
            }
        });

        customAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Clears the amount only in custom mode. This lets the field be emptied from code
                // without losing a preset choice.
                if (customAmountSelected && TextUtils.isEmpty(text)) {
                    selectedAmount = "";
                }
                try {
                    // Example with max 5000: typing "50001" is longer than "5000", so the last
                    // character is cut and the watcher runs again with "5000". Typing "6000" has
                    // the same length as the max, so it only toasts. It is then stored and later
                    // rejected by submitRecharge. Empty or non-numeric text throws, which skips
                    // the store on the line below.
                    if (Integer.parseInt(s.toString()) > selectedChannel.getMaxAmount()) {
                        if (text.length() > String.valueOf(selectedChannel.getMaxAmount()).length()) {
                            String newText = s.subSequence(0, s.length() - 1).toString();
                            customAmountInput.setText(newText);
                            customAmountInput.setSelection(s.length() - 1);
                        }
                        ToastUtils.show(ResourceUtils.getString(StringIds.amount_max_tip) + selectedChannel.getMaxAmount());
                    }
                    selectedAmount = customAmountInput.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        walletVM.rechargeAllowed.observe(this, new androidx.lifecycle.Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // Only a data value of TRUE submits. A null value, a false value or a failed
                // resource shows the unavailable toast.
                if (Boolean.TRUE.equals(booleanResource.getData())) {
                    submitRecharge();
                } else {
                    ToastUtils.showResource(StringIds.recharge_unavailable);
                }
            }
        });

        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unflags the old channel before flagging the new one. selectedChannel is updated
                // before refreshMoneyList reads it. Re-tapping the same channel still rebuilds its
                // presets and clears the custom field.
                channelList.get(selectedIndex).setSelect(false);
                selectedIndex = position;
                channelList.get(selectedIndex).setSelect(true);
                selectedChannel = channelList.get(selectedIndex);
                adapter.notifyDataSetChanged();
                refreshMoneyList();
            }
        });

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.openWeb(context, AgreementUrls.getRechargeAgreementUrl(), "示例平台充值服务协议", true, 0);
            }
        });
        // The channel section is shown only when the channel code contains "07".
        findViewById(ViewIds.channel_section).setVisibility(ResourceUtils.getChannelCode().contains("07") ? View.VISIBLE :View.GONE);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            userId = getArguments().getLong("uid");
            amount = getArguments().getDouble("mount");
        }
    }

    @Override
    protected void loadData() {
        walletVM.refreshWallet();
        walletVM.loadWalletConfig();
    }

    @Override
    protected void findViews() {
        agreementView = findViewById(ViewIds.agreement_text);
        recyclerView = (RecyclerView) findViewById2(ViewIds.channel_list);
        recyclerView.setAdapter(channelAdapter);
        descriptionView = findViewById(ViewIds.description_text);
        TextView tvDepositTip = findViewById(ViewIds.deposit_tip);
        tvDepositTip.setText("充值所增加的账号内虚拟货币可由用户自由使用，但不会提供退还或逆向" + ApiConstants.OPERATION_NAME + "服务");
        ((RecyclerView) findViewById(ViewIds.money_list)).setAdapter(moneyAdapter);
        customAmountInput = findViewById(ViewIds.amount_input);
        // This hint is replaced by the range hint once refreshMoneyList runs for the first
        // channel.
        customAmountInput.setHint(ApiConstants.CUSTOM_AMOUNT_HINT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // payType is 0 until a payment has started, so the handler lookup may return null, which
        // this check allows for.
        if (PayManager.getHandler(payType) != null) {
            PayManager.getHandler(payType).onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_wallet_tab;
    }

    @Override
    protected void prepareData() {
        // Gets the same activity-scoped WalletVM that the exchange tab uses.
        walletVM = getActivityViewModel(WalletVM.class, getActivity());
    }
}
