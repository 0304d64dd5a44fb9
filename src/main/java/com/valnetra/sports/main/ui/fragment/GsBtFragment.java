/*
 * Presents a quick-bet panel for one odds item of a match, which arrives as a BtingRequest under
 * the "btting" argument. loadData asks GsVM for user info, match details and odds, and four
 * LiveData observers then fill the balances, the match header and the current odds. Each odds
 * result also writes the chosen odds back into the request. The user picks diamonds or tickets and
 * types an amount; AmountTextWatcher trims it to two decimals and shows amount × (odds − 1) as the
 * expected win. On submit the amount is checked, the request is filled and placeOrder is called,
 * and the order result drives the loading dialog and, on success, posts KEY_GS_BT_CLOSE on
 * LiveEventBus.
 */
package com.valnetra.sports.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.entity.BtingRequest;
import com.valnetra.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.dialog.LoadingDialog;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.main.databinding.FragmentGsBtBinding;
import com.valnetra.sports.main.vm.GsVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import font.FontManager;

import util.OnMultiClickListener;

import app.util.LoadingRotator;

import app.live2.DetailsIndexCache;

import resource.Resource;

import resources.AnimIds;
import app.resources2.ColorIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import skin.ResourceHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GsBtFragment extends BaseFragment {

    private FragmentGsBtBinding binding;


    private GsVM viewModel;
    /**
     * Read from arguments in onPreInit. The odds and match observers both read it, the odds
     * observer writes odds into it, and submit sends this same instance to placeOrder, so the odds
     * from the latest poll are the ones ordered.
     */
    private BtingRequest request;
    private AmountTextWatcher amountWatcher;

    // 1 = diamonds, 2 = tickets
    private int betType = 1;
    /**
     * Ticket count and diamond balance text from the last user info; the max button copies
     * whichever one matches betType into the input.
     */
    private int integralAmount = 0;
    private String validBalance = "0";
    /**
     * Sent with the order: 1 while the accept-odds-change box is checked, 0 after the user
     * unchecks it.
     */
    private int acceptOdsChange = 1;

    /**
     * The activity's fragment manager, so the exchange screen and its "exchange" result live at
     * activity level rather than inside this fragment.
     */
    private FragmentManager fragmentManager;

    /**
     * Threshold and divisor for showing the diamond balance in units of 10,000.
     */
    private static final BigDecimal TEN_THOUSAND = BigDecimal.valueOf(10000);

    /**
     * Spins the refresh-balance button; it is started on click and stopped by bindUserInfo when
     * user info arrives.
     */
    private LoadingRotator loadingHelper3;


    /**
     * Used in diamond mode, the only mode in which the exchange button is clickable.
     */
    private void applyEnabledStyle() {
        binding.exchangeButton.setEnabled(true);
        binding.exchangeIcon.setImageResource(ResourceIds.ic_exchange_enabled);
        binding.exchangeText.setTextColor(ResourceHelper.getColor(getContext(), ColorIds.color_67B6FF));
        binding.exchangeButton.setBackgroundResource(ResourceIds.bg_option_selected);
    }

    /**
     * Used in ticket mode, through applyTicketStyle.
     */
    private void applyDisabledStyle() {
        binding.exchangeButton.setEnabled(false);
        binding.exchangeIcon.setImageResource(ResourceIds.ic_exchange_disabled);
        binding.exchangeText.setTextColor(ResourceHelper.getColor(getContext(), ColorIds.skin_9ba7bd_66ffffff));
        binding.exchangeButton.setBackgroundResource(ResourceIds.bg_option_normal);
    }

    /**
     * Runs one second after a successful order, posted from the success branch of
     * handleBettingResult.
     */
    private void closeAndNotify() {
        dismissLoadingDialog();
        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class).post(true);
    }


    /**
     * The request is stored as a Parcelable in the arguments and read back in onPreInit, so it
     * survives fragment recreation.
     */
    public static GsBtFragment newInstance(BtingRequest request) {
        GsBtFragment fragment = new GsBtFragment();
        Bundle args = new Bundle();
        args.putParcelable("btting", request);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The spinner is stopped before the null check, so a refresh that returns null still ends it.
     */
    private void bindUserInfo(UserInfo userInfo) {
        if (loadingHelper3 != null) {
            loadingHelper3.stop();
        }
        if (userInfo == null) return;
        try {
            integralAmount = userInfo.getIntegralAmount();
            // Ticket counts of 10,000 or more are shown in units of 万 with extra decimals cut off,
            // not rounded: 25,000 gives 2.5 and then "2.50". A count of 8,000 stays "8000" with
            // unit 张.
            float inWan = integralAmount / 10000.0F;
            if (inWan >= 1.0F) {
                binding.ticketOption.setUnit("万张");
                BigDecimal diamond = new BigDecimal(String.valueOf(inWan)).setScale(2, RoundingMode.DOWN);
                binding.ticketOption.setTextNumber(diamond.toString());
            } else {
                binding.ticketOption.setUnit("张");
                binding.ticketOption.setTextNumber(String.valueOf(integralAmount));
            }
            validBalance = userInfo.getValidBalance();
            // validBalance is a decimal string. "123456.789" shows as 12.34 万个 and "999.999" as
            // 999.99 个. Text that is not a number throws here and the catch swallows it, leaving
            // the diamond option unchanged.
            BigDecimal balance = new BigDecimal(validBalance);
            if (balance.compareTo(TEN_THOUSAND) >= 0) {
                BigDecimal balanceInWan = balance.divide(TEN_THOUSAND, 2, RoundingMode.DOWN);
                binding.diamondOption.setTextNumber(balanceInWan.toString());
                binding.diamondOption.setUnit("万个");
            } else {
                BigDecimal decimalBalanceBt = balance.setScale(2, RoundingMode.DOWN);
                binding.diamondOption.setTextNumber(decimalBalanceBt.toString());
                binding.diamondOption.setUnit("个");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the loading dialog opened by submit; if that dialog is gone, the result is ignored.
     */
    private void handleBettingResult(Resource resource) {
        try {
            if (getLoadingDialogRef() == null || getLoadingDialogRef().get() == null)
                return;
            ((LoadingDialog) getLoadingDialogRef().get()).stopLoading();
            if (resource.isSuccess()) {
                ((LoadingDialog) getLoadingDialogRef().get()).getIconView().setImageResource(ResourceIds.ic_loading_success);
                ((LoadingDialog) getLoadingDialogRef().get()).getMessageView().setText("成功");
                ((LoadingDialog) getLoadingDialogRef().get()).getMessageView().postDelayed(this::closeAndNotify, 1000);
            } else {
                dismissLoadingDialog();
                showToast(resource.getMessage());
            }
        } catch (Exception e) {
            Log.e("GsBt", "bindEvent: ", e);
        }
    }

    /**
     * Picks the odds item by play type: index 0 for handicap, 1 for total and 2 for the period
     * label, so the result list must hold that many entries. Any other play type leaves od null
     * and changes nothing.
     */
    private void bindOddsDetails(Resource resource) {
        if (resource.isSuccess()) {
            List<DetailsIndexItem> odBeans = (List<DetailsIndexItem>) resource.getData();
            DetailsIndexItem od = null;
            if (request.getPlayType().equals(ApiConstants.playTypeTotal)) {
                od = odBeans.get(1);
            }
            if (request.getPlayType().equals(ApiConstants.playTypeHandicap)) {
                od = odBeans.get(0);
            } else if (request.getPlayType().equals(ApiConstants.playTypeTotal))
                od = odBeans.get(1);
            else if (request.getPlayType().equals(DetailsIndexCache.periodLabel)) {
                od = odBeans.get(2);
            }
            if (od == null) return;
            // The betting item decides which value and which European odds are shown and copied
            // into the request. Handicap sides get a "+" unless the value is negative or zero, so
            // "0.5" shows "+0.5" and "-0.5" stays. Over and under both show the ovalue line.
            switch (request.getBttingItem()) {
                case "大":
                case "主队":
                    if (request.getBttingItem().equals("主队")) {
                        String value = od.data.getOvalue();
                        binding.oddsValueText.setText(value.contains("-") || value.equals("0") ? value :
                                "+" + value);
                    } else {
                        String value = od.data.getOvalue();
                        binding.oddsValueText.setText(value);
                    }
                    binding.oddsText.setText(String.format("%s%s", "@ ", od.data.getValueForType1ForEurope()));
                    request.setOdIndex(od.data.getOvalue());
                    request.setOd(od.data.valueForType1);
                    break;
                case "小":
                case "客队":
                    if (request.getBttingItem().equals("客队")) {
                        String value = od.data.getValue2();
                        binding.oddsValueText.setText(value.contains("-") || value.equals("0") ? value :
                                "+" + value);
                    } else {
                        String value = od.data.getOvalue();
                        binding.oddsValueText.setText(value);
                    }
                    binding.oddsText.setText(String.format("%s%s", "@ ", od.data.getValueForType2ForEurope()));
                    request.setOdIndex(od.data.getOvalue());
                    request.setOd(od.data.valueForType2);
                    break;
                // The 1X2 outcomes set only od; odIndex keeps whatever value the request already
                // had.
                case "平":
                    binding.oddsValueText.setText("平");
                    binding.oddsText.setText(String.format("%s%s", "@ ", od.data.getValueForTypeX()));
                    request.setOd(od.data.valueForTypeX);
                    break;
                case "胜":
                    binding.oddsValueText.setText("胜");
                    binding.oddsText.setText(String.format("%s%s", "@ ", od.data.getValueForType1ForEurope()));
                    request.setOd(od.data.valueForType1);
                    break;
                case "负":
                    binding.oddsValueText.setText("负");
                    binding.oddsText.setText(String.format("%s%s", "@ ", od.data.getValueForType2ForEurope()));
                    request.setOd(od.data.valueForType2);
                    break;
            }
            // Redraws the expected amount for the current input with the new odds: the shown odds
            // minus one, as the typing pass uses, so a poll leaves the amount as typing drew it.
            showExpectedAmount(this, binding.amountInput.getText().toString(), Float.parseFloat(binding.oddsText.getText().toString().replace("@ ", "").trim()) - 1.0f);
        } else {
            showToast(resource.getMessage());
        }
    }

    /**
     * Fills the header only after a successful match query, taking the data from
     * viewModel.matchItem rather than from the resource itself.
     */
    private void bindMatchInfo(Resource resource) {
        if (resource.isSuccess()) {
            MatchItemBean matchDetailBean = viewModel.matchItem.getData();
            if (matchDetailBean == null) return;
            binding.leagueText.setText(matchDetailBean.getLeagueName());
            // Only sport ids 1 and 2 get a league icon; any other id leaves the drawable
            // unchanged.
            if (String.valueOf(matchDetailBean.sportId).equals("1")) {
                binding.leagueText.setDrawableLeft(ResourceHelper.getDrawable(binding.leagueText.getContext(), ResourceIds.ic_league_sport_1));
            } else if (String.valueOf(matchDetailBean.sportId).equals("2")) {
                binding.leagueText.setDrawableLeft(ResourceHelper.getDrawable(binding.leagueText.getContext(), ResourceIds.ic_league_sport_2));
            }
            binding.hostTeamText.setDrawableRight(matchDetailBean.hostTeamLogo);
            binding.hostTeamText.setText(matchDetailBean.getHostTeamFullName());
            binding.guestTeamText.setDrawableLeft(matchDetailBean.guestTeamLogo);
            binding.guestTeamText.setText(matchDetailBean.getGuestTeamFullName());
            binding.scoreText.setText(new StringBuilder().append(matchDetailBean.getHostTeamScore()).append("-").append(matchDetailBean.getGuestTeamScore()));
            // Team and win/lose bets show a team name, a draw shows nothing, and any other item,
            // such as over or under, shows the item text.
            switch (request.getBttingItem()) {
                case "主队":
                case "胜":
                    binding.bettingTargetText.setText(matchDetailBean.getHostTeamFullName());
                    break;
                case "客队":
                case "负":
                    binding.bettingTargetText.setText(matchDetailBean.getGuestTeamFullName());
                    break;
                case "平":
                    binding.bettingTargetText.setText("");
                    break;
                default:
                    binding.bettingTargetText.setText(request.getBttingItem());
                    break;
            }
        }
    }

    /**
     * The diamond balance is copied as stored, so a value like "1234.5678" is then cut to
     * "1234.56" by AmountTextWatcher.
     */
    private void fillMaxAmount(View v) {
        if (betType == 1) {
            binding.amountInput.setText(validBalance);
        } else {
            binding.amountInput.setText(String.valueOf(integralAmount));
        }
    }

    /**
     * Static so it can serve as a method reference for the title click; it posts the same close
     * event as closeAndNotify, but at once.
     */
    private static void closeBetting(View v) {
        LiveEventBus.get("KEY_GS_BT_CLOSE").post(true);
    }

    /**
     * Slides an ExchangeFragment into exchange_container and adds it to the back stack, so Back
     * returns here. Its result comes back through onExchangeResult.
     */
    private void openExchange(View v) {
        ExchangeFragment fragment = ExchangeFragment.newInstance();
        FragmentTransaction ft = fragmentManager
                .beginTransaction();
        ft.setCustomAnimations(AnimIds.slide_in, 0, 0, 0);
        ft.replace(ViewIds.exchange_container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Diamond mode enables the exchange button and hides the ticket tip; the ticket style is reset
     * so that only one option looks selected.
     */
    private void selectDiamondMode() {
        betType = 1;
        binding.diamondOption.applyStyle(ResourceIds.ic_diamond_selected, ColorIds.colo_67B6FF, ColorIds.color_67B6FF, ResourceIds.bg_option_selected);
        resetTicketStyle();
        applyEnabledStyle();
        binding.currencyText.setText("钻石");
        binding.ticketTipText.setVisibility(View.GONE);
        binding.amountInput.setHint("10-500");
    }

    /**
     * applyTicketStyle hides the ticket tip, so the VISIBLE call must come after it. Ticket mode
     * also disables the exchange button.
     */
    private void selectTicketMode() {
        betType = 2;
        binding.ticketOption.applyStyle(ResourceIds.ic_ticket_selected, ColorIds.colo_67B6FF, ColorIds.color_67B6FF, ResourceIds.bg_option_selected);
        applyTicketStyle();
        binding.currencyText.setText("球票");
        binding.ticketTipText.setVisibility(View.VISIBLE);
        binding.amountInput.setHint("最小" + ApiConstants.betLabel + "额" + 100);
    }

    /**
     * Expected win is the amount times the given factor, which callers pass as odds minus one: 100
     * at odds 1.95 gives 100 × 0.95 = 95. Static with an explicit fragment so the watcher can call
     * it through its weak reference. Input that cannot be parsed is logged and the old text stays.
     */
    private static void showExpectedAmount(GsBtFragment self, String amount, float od) {
        try {
            float expectedAmount = (Float.parseFloat(amount.trim())) * od;
            self.binding.expectedAmountText.setText(DetailsIndexCache.getDecimalFormat().format(expectedAmount));
        } catch (Exception e) {
            Log.e("GsBt", "showExpectedAmount: ", e);
        }
    }

    // Keeps at most two decimal places in the amount and refreshes the expected payout.
    private static class AmountTextWatcher implements TextWatcher {
        /**
         * Weak, so the watcher attached to the input does not keep the fragment alive; it is
         * cleared in onDestroy.
         */
        private final WeakReference<GsBtFragment> fragmentRef;

        public AmountTextWatcher(GsBtFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String input = s.toString().trim();
                if (input.isEmpty()) return;

                int dotIndex = input.indexOf(".");
                // This count includes the dot, so a value over 3 means more than two digits follow
                // it: "1.234" has dotIndex 1 and length 5, giving 4, and is cut to "1.23". Without
                // a dot, dotIndex is -1 and the check is skipped.
                int decimalPlaces = input.length() - dotIndex;
                if (dotIndex >= 0 && decimalPlaces > 3) {
                    input = input.substring(0, dotIndex + 3);
                    if (fragmentRef.get() != null) {
                        // setText fires this watcher again with the shorter text, which passes
                        // both checks; this pass then carries on with its own copy of input.
                        fragmentRef.get().binding.amountInput.setText(input);
                        fragmentRef.get().binding.amountInput.setSelection(input.length());
                    }
                }

                // Drops one trailing zero after a decimal point when two are present, so "1.00"
                // becomes "1.0". Numbers without a dot, such as "100", are left alone.
                if (dotIndex >= 0 && input.endsWith("00")) {
                    input = input.substring(0, input.length() - 1);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.amountInput.setText(input);
                        fragmentRef.get().binding.amountInput.setSelection(input.length());
                    }
                }

                if (fragmentRef.get() != null) {
                    // The odds are read back from the shown text with the "@ " prefix stripped;
                    // before the first odds result, the text is the raw request value with no
                    // prefix.
                    float od = Float.parseFloat(fragmentRef.get().binding.oddsText.getText().toString().replace("@ ", "").trim());
                    showExpectedAmount(fragmentRef.get(), input.trim(), od - 1.0f);
                }
            } catch (Exception e) {
                Log.e("GsBt", "afterTextChanged: ", e);
            }
        }

        /**
         * Called from onDestroy after the watcher is removed, so any later callback finds no
         * fragment.
         */
        public void release() {
            fragmentRef.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentGsBtBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {
        // Each LiveData drives one binder. Using the fragment as lifecycle owner stops the updates
        // once it is destroyed.
        viewModel.userInfo.observe(this, this::bindUserInfo);
        viewModel.orderResult.observe(this, this::handleBettingResult);
        viewModel.indexResult.observe(this, this::bindOddsDetails);
        viewModel.matchItem.observe(this, this::bindMatchInfo);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle args = getArguments();
        if (args != null) {
            // Every later step reads request without a null check, so the fragment must be created
            // through newInstance.
            this.request = args.getParcelable("btting");
        }
    }

    @Override
    protected void loadData() {
        // Starts the three loads whose results reach the observers set in initListeners; the match
        // id from the request is set before runQuery.
        viewModel.refreshUserInfo();
        viewModel.setMatch(String.valueOf(request.getMatchId()), true);
        viewModel.runQuery();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(GsVM.class);
    }

    @Override
    protected void findViews() {

        binding.titleText.setText("快速" + ApiConstants.betLabel);
        binding.methodLabelText.setText(ApiConstants.betLabel + "方式");
        binding.submitButton.setText(ApiConstants.betLabel);
        binding.titleText.setOnClickListener(GsBtFragment::closeBetting);
        // Type ids 1 to 3 get the "[初]" tag, and any other id gets "[即]".
        switch (request.getTypeId()) {
            case "1":
            case "2":
            case "3":
                binding.oddsTypeText.setText("[初]");
                break;
            default:
                binding.oddsTypeText.setText("[即]");
                break;
        }
        if (request.getPlayType().equals(ApiConstants.playTypeHandicap)) {
            binding.playTypeText.setText(DetailsIndexCache.fullTimeKey);
        } else if (request.getPlayType().equals(ApiConstants.playTypeTotal)) {
            binding.playTypeText.setText("全场大/小");
        } else if (request.getPlayType().equals(DetailsIndexCache.periodLabel)) {
            binding.playTypeText.setText(DetailsIndexCache.fullTimeLabel);
        }
        // Raw odds without the "@ " prefix until the first odds result replaces them; the watcher
        // strips the prefix either way.
        binding.oddsText.setText(request.getOd());
        binding.diamondOption.setText("球钻");
        binding.diamondOption.setUnit("个");
        binding.ticketOption.setText("球票");
        binding.ticketOption.setUnit("张");
        // Diamond mode is the starting mode, matching betType's initial value of 1.
        selectDiamondMode();
        binding.diamondOption.setOnClickListener(this::onDiamondClick);
        binding.ticketOption.setOnClickListener(this::onTicketClick);
        binding.maxButton.setOnClickListener(this::fillMaxAmount);
        amountWatcher = new AmountTextWatcher(this);
        binding.amountInput.setTypeface(FontManager.getTypeface());
        binding.scoreText.setTypeface(FontManager.getTypeface());
        binding.oddsValueText.setTypeface(FontManager.getTypeface());
        binding.oddsText.setTypeface(FontManager.getTypeface());
        binding.expectedAmountText.setTypeface(FontManager.getTypeface());
        binding.amountInput.addTextChangedListener(amountWatcher);
        binding.submitButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String amountText = binding.amountInput.getText().toString().trim();
                float amount = NumberUtils.toFloat(amountText);
                // Amounts under 10 are refused in both modes.
                if (amount < 10f) {
                    showToast(ApiConstants.betLabel + "额必须10以上");
                    return;
                }
                request.setBttingType(betType);
                if (betType == 1) {
                    showLoadingDialogWithMessage("进行中");
                    // Diamonds are sent multiplied by 100 as float text, so 12.5 is sent as
                    // "1250.0".
                    request.setBttingAmount(String.valueOf(amount * 100));
                } else {
                    // Tickets must be whole hundreds: 250 leaves 50 and is refused, while 300 is
                    // sent as the typed text "300".
                    if (amount % 100 != 0) {
                        showToast("球票只能按照100的整数倍" + ApiConstants.ticketRuleSuffix());
                        return;
                    }
                    showLoadingDialogWithMessage("进行中");
                    request.setBttingAmount(amountText);
                }
                // The checkbox state goes with the order; the loading dialog opened above is the
                // one handleBettingResult later updates.
                request.setAcceptOdsChange(acceptOdsChange);
                viewModel.placeOrder(request);
            }
        });

        loadingHelper3 = new LoadingRotator(this, binding.refreshBalanceButton);
        binding.refreshBalanceButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loadingHelper3.start();
                viewModel.loadUserInfo(false);
            }
        });

        fragmentManager = requireActivity().getSupportFragmentManager();
        // The "exchange" result listener is tied to this fragment's lifecycle and reloads the
        // balance after an exchange.
        fragmentManager.setFragmentResultListener("exchange", this, this::onExchangeResult);
        binding.exchangeButton.setOnClickListener(this::openExchange);
        String highlightContent = "球票" + ApiConstants.betLabel + "额只能为100或100的倍数";
        SpannableString highlightWord = new SpannableString(highlightContent);
        highlightWord.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(getContext(), ColorIds.skin_9BA7BD_66FFFFFF)), 0, highlightContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The span offsets are fixed, so the two blue spans fall on the two "100"s only when
        // betLabel is two characters long; the grey span covers the whole text beneath them.
        highlightWord.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(getContext(), ColorIds.colo_67B6FF)), 8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        highlightWord.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(getContext(), ColorIds.colo_67B6FF)), 12, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.ticketTipText.setText(highlightWord);
        binding.acceptChangeText.setText("系统自动接受" + ApiConstants.oddsLabel + "变更");
        binding.acceptChangeText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Toggles between 1 and 0 and swaps the checkbox icon to match.
                if (acceptOdsChange == 1) {
                    acceptOdsChange = 0;
                    binding.acceptChangeText.setDrawableLeft(ResourceHelper.getDrawable(binding.acceptChangeText.getContext(), ResourceIds.ic_checkbox_unchecked));
                } else {
                    acceptOdsChange = 1;
                    binding.acceptChangeText.setDrawableLeft(ResourceHelper.getDrawable(binding.acceptChangeText.getContext(), ResourceIds.ic_checkbox_checked));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the watcher and clears its reference, so text changes after this point no
        // longer reach the fragment.
        binding.amountInput.removeTextChangedListener(amountWatcher);
        amountWatcher.release();
        super.onDestroy();
    }

    private void onDiamondClick(View view) {
        selectDiamondMode();
    }

    private void onTicketClick(View view) {
        selectTicketMode();
    }

    /**
     * Any result from the exchange screen, whatever its bundle holds, triggers a balance reload.
     */
    private void onExchangeResult(String s, Bundle bundle) {
        viewModel.loadUserInfo(false);
    }

    /**
     * Unselected look for the ticket option, used when diamonds are chosen.
     */
    private void resetTicketStyle() {
        binding.ticketOption.applyStyle(ResourceIds.ic_ticket_normal, ColorIds.skin_new_text_2c2a29_e6ffffff,
                ColorIds.skin_9ba7bd_66ffffff, ResourceIds.bg_option_normal);
    }

    /**
     * Puts the diamond option in its unselected look and disables the exchange button for ticket
     * mode.
     */
    private void applyTicketStyle() {
        binding.diamondOption.applyStyle(ResourceIds.ic_diamond_normal, ColorIds.skin_new_text_2c2a29_e6ffffff,
                ColorIds.skin_9ba7bd_66ffffff, ResourceIds.bg_option_normal);
        applyDisabledStyle();
        binding.ticketTipText.setVisibility(View.GONE);
    }
}
