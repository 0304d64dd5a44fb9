/*
 * Runs the wallet's exchange tab. A three-column grid of six preset amounts fills an amount field,
 * and a fill-all button copies the host's balance into that field. getAmount reads the field back
 * for the caller. Two observers on the activity-scoped WalletVM show the monthly withdrawal stats
 * and handle exchange results. initListeners and loadData both use walletVM, so they rely on
 * prepareData having run first. A successful exchange posts KEY_WALLET_COUNT, which the recharge
 * tab listens to.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.user.adapter.WalletMoneyExchangeTabAdapter;
import com.valnetra.sports.user.data.WalletMoneyList;
import com.valnetra.sports.user.data.WdInfoBean;
import com.valnetra.sports.user.ui.account.activity.LiveEndActivity;
import com.valnetra.sports.user.ui.account.activity.vm.WalletVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.AppConfig;
import app.callback.MatchCallback;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.drawables.LayoutRes;
import app.drawables.StringIds;
import res.ViewIds;

import util.StringUtils;

public class WalletTabExchangeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private EditText amountInput;
    private WalletMoneyExchangeTabAdapter adapter;
    private WalletVM walletVM;
    private TextView statsView;

    /**
     * Builds a fresh list in which only the first preset is flagged selected. findViews calls it
     * twice: once for the adapter and once to read the default amount. Both calls therefore see
     * the same first value.
     */
    private List<WalletMoneyList> createMoneyList() {
        List<WalletMoneyList> list = new ArrayList<>();
        list.add(new WalletMoneyList("100", true));
        list.add(new WalletMoneyList("200", false));
        list.add(new WalletMoneyList("300", false));
        list.add(new WalletMoneyList("400", false));
        list.add(new WalletMoneyList("500", false));
        list.add(new WalletMoneyList("600", false));
        return list;
    }

    /**
     * Works only when the fragment is hosted by a LiveEndActivity; in any other host the tap does
     * nothing. The balance text is parsed to a double and cast to int, so a parsed 123.9 fills
     * "123".
     */
    private void fillMaxAmount(View v) {
        if (getActivity() instanceof LiveEndActivity) {
            LiveEndActivity liveEndActivity = (LiveEndActivity) getActivity();
            amountInput.setText("" + (int) NumberUtils.toDouble(liveEndActivity.getBalanceText()));
            // Moves the cursor to the end of the new text so further typing appends to it.
            amountInput.setSelection(amountInput.getText().toString().length());
        }
    }

    /**
     * Keeps exactly one row selected. The tapped row is flagged and its amount is copied into the
     * input; every other row is unflagged. The whole grid is then redrawn because two rows changed
     * state.
     */
    private void onMoneyItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<WalletMoneyList> moneyLists = adapter.getData();
        for (int i = 0; i < moneyLists.size(); i++) {
            if (i == position) {
                moneyLists.get(i).setSelect(true);
                amountInput.setText(moneyLists.get(i).getMoney());
            } else {
                moneyLists.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public static WalletTabExchangeFragment newInstance() {
        WalletTabExchangeFragment fragment = new WalletTabExchangeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns "0" until findViews has bound the input. After that it returns the raw text, which
     * may be empty or non-numeric.
     */
    public String getAmount() {
        if (amountInput == null) {
            return "0";
        }
        return amountInput.getText().toString();
    }

    @Override
    protected void initListeners() {
        // On success, fills the format string with two values. The first is
        // "<drawTimesMonth>/<NumberUtils.add of drawTimesMonth and adWNum>". The second is the two
        // monthly quota values, each passed through NumberUtils.divide by "100" with a final
        // argument of 0. On failure, shows the server message.
        walletVM.withdrawInfo.observe(this, new Observer<Resource<WdInfoBean>>() {
            @Override
            public void onChanged(Resource<WdInfoBean> wdInfoBeanResource) {
                if (wdInfoBeanResource.isSuccess()) {
                    try {
                        String wmNum = wdInfoBeanResource.getData().drawTimesMonth + "/" + NumberUtils.add(wdInfoBeanResource.getData().drawTimesMonth, "" + wdInfoBeanResource.getData().adWNum);
                        String wmAmount = NumberUtils.divide(wdInfoBeanResource.getData().drawQuotaMonth, "100", 0) + "/" + NumberUtils.divide(wdInfoBeanResource.getData().adWAmount, "100", 0);
                        // Html.fromHtml lets the format string carry markup. Any exception here,
                        // such as null data, is swallowed and the stats text keeps its previous
                        // value.
                        statsView.setText(Html.fromHtml(String.format(getResources().getString(StringIds.withdraw_stats_format), wmNum, wmAmount)));
                    } catch (Exception e) {
                        //do nothing
                    }
                } else {
                    ToastUtils.show(wdInfoBeanResource.getMessage());
                }
            }
        });
        walletVM.exchangeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccess()) {
                    // WalletTabFragment observes this key and refreshes the wallet, so the
                    // recharge tab picks up the new balance.
                    LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                    ToastUtils.show(resource.getData());
                    amountInput.setText("");
                    // Refetching withdraw info after a success keeps the stats line in step with
                    // the exchange just made.
                    walletVM.refreshWithdrawInfo();
                } else {
                    // Falls back to OPERATION_NAME plus a fixed suffix when the server sends no
                    // message.
                    ToastUtils.show(TextUtils.isEmpty(resource.getMessage()) ? ApiConstants.OPERATION_NAME + "失败" : resource.getMessage());
                }
            }
        });
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Scoped to the activity, so this tab and the recharge tab share one WalletVM and its
        // LiveData.
        walletVM = getActivityViewModel(WalletVM.class, getActivity());
    }

    @Override
    protected void findViews() {
        TextView typeLabel = findViewById(ViewIds.type_label);
        TextView countLabel = findViewById(ViewIds.count_label);

        typeLabel.setText(ApiConstants.OPERATION_NAME + "类型");
        countLabel.setText(ApiConstants.OPERATION_NAME + "数量");

        recyclerView = findViewById(ViewIds.money_list);
        amountInput = findViewById(ViewIds.amount_input);
        ImageView linkButton = findViewById(ViewIds.link_button);

        statsView = findViewById(ViewIds.stats_text);

        findViewById(ViewIds.fill_all_button).setOnClickListener(v -> fillMaxAmount(v));

        adapter = new WalletMoneyExchangeTabAdapter(createMoneyList());
        // Three columns lay the six presets out in two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onMoneyItemClick(adapter, view, position));
        // Prefills the input with the first preset, matching the row flagged selected in the
        // adapter.
        amountInput.setText(createMoneyList().get(0).getMoney());
        linkButton.setOnClickListener(v -> onWithdrawClick(v));
    }

    private void onWithdrawClick(View v) {
        // Opens the returned URL in WebActivity only when it is non-empty and the status is 1. Any
        // other result shows a toast, and so does any onNotice call, which uses its own message
        // when it has one.
        AppConfig.INSTANCE.requestUrl(new MatchCallback() {
            @Override
            public void onEvent(@Nullable String s, @Nullable Integer integer) {
                if (!StringUtils.isEmpty(s) && integer == 1) {
                    WebActivity.openWebWithBackButton(getContext(), s, ResourceUtils.getString(StringIds.web_title), true, false, 1);
                } else {
                    showToast(ResourceUtils.getString(StringIds.request_failed));
                }
            }

            @Override
            public void onNotice(@Nullable Integer integer, @Nullable String s) {
                showToast(TextUtils.isEmpty(s) ? ResourceUtils.getString(StringIds.request_failed) : s);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_wallet_tab_exchange;
    }

    @Override
    protected void loadData() {
        // Each load refetches withdraw info, which the withdrawInfo observer turns into the stats
        // line.
        walletVM.refreshWithdrawInfo();
    }
}
