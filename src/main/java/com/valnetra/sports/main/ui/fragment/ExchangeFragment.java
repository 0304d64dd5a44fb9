/*
 * Lets the user type a number of 球票, previews the 球钻 they give at the rate held by GsExchangeVM,
 * and submits the exchange. loadData asks the view model for the limits. The exchangeRate observer
 * writes the rate line and recomputes the preview, which the text watcher also recomputes on every
 * edit. A successful exchange posts an empty "exchange" result to the parent fragment manager and
 * pops this page, while failures only show a toast. findViews and initListeners read binding and
 * viewModel, so they rely on createEmptyView and prepareData having run first.
 */
package com.valnetra.sports.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.main.databinding.MnBinding;
import com.valnetra.sports.main.vm.GsExchangeVM;

/**
 * The quick bet's exchange page (layout mn): 球票 exchanged into 球钻 at the server's rate. The
 * rate comes from the limits request (or from a refusal that names a newer rate); a done exchange
 * is reported to the quick bet as the "exchange" fragment result, which reloads its balances.
 */
public class ExchangeFragment extends BaseFragment {
    private MnBinding binding;
    private GsExchangeVM viewModel;

    /**
     * The arguments bundle is empty, since the page needs no input from its caller.
     */
    public static ExchangeFragment newInstance() {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createEmptyView() {
        binding = MnBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the view comes from the binding inflated in createEmptyView, not from
        // a layout id.
        return 0;
    }

    @Override
    protected void prepareData() {
        viewModel = getViewModel(GsExchangeVM.class);
    }

    @Override
    protected void findViews() {
        binding.f8.setText(ApiConstants.EXCHANGE_ACTION);
        binding.glf.setHint("请输入球票数量");
        binding.ka.setText(ApiConstants.EXCHANGE_ACTION);
        // Back pops the page without posting a fragment result, so the caller does not reload its
        // balances.
        binding.g49.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.glf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes on every edit, clearing included; text that is empty or not a number
                // parses to 0.
                showDiamonds();
            }
        });
        binding.ka.setOnClickListener(v -> {
            String amount = binding.glf.getText().toString().trim();
            // Amounts that parse to 0 or less ("", "abc", "0", "-3"), or a rate that has not
            // loaded yet, all get the same prompt and send nothing.
            if (NumberUtils.parseInt(amount, 0) <= 0 || TextUtils.isEmpty(viewModel.exchangeRate.getValue())) {
                showToast("请输入球票数量");
                return;
            }
            // Sends the trimmed text and the rate the user was shown; the reply arrives through
            // viewModel.message.
            viewModel.exchange(amount, viewModel.exchangeRate.getValue());
        });
    }

    /** The 球钻 the typed 球票 give at the current rate. */
    private void showDiamonds() {
        String rate = viewModel.exchangeRate.getValue();
        // Example: "10" at rate "1.5" gives 10 * 1.5 = 15.0 球钻.
        double diamonds = NumberUtils.parseInt(binding.glf.getText().toString().trim(), 0) * NumberUtils.parseDouble(rate);
        // Blank while no rate is known, so no preview is built from a missing rate.
        binding.gl1.setText(TextUtils.isEmpty(rate) ? "" : "可得 " + NumberUtils.formatAmount(diamonds) + " 球钻");
    }

    @Override
    protected void initListeners() {
        viewModel.exchangeRate.observe(this, rate -> {
            // Gives a line such as "1球票 = 1.5球钻"; the preview is refreshed because the amount may
            // have been typed before the rate arrived.
            binding.gl0.setText("1球票 = " + rate + "球钻");
            showDiamonds();
        });
        viewModel.exchangeLimit.observe(this, r -> {
            // A successful limits reply needs nothing here, since the rate reaches this page
            // through exchangeRate.
            if (!r.isSuccess()) {
                showToast(r.getMessage());
            }
        });
        viewModel.message.observe(this, r -> {
            // On success the toast shows the server's data text, otherwise the error message.
            showToast(r.isSuccess() ? r.getData() : r.getMessage());
            if (r.isSuccess()) {
                // The result is posted before the pop so the parent's listener receives it while
                // this page leaves.
                getParentFragmentManager().setFragmentResult("exchange", new Bundle());
                getParentFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadExchangeLimit();
    }
}
