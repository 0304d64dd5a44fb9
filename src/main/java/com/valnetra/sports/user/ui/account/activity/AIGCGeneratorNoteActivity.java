/*
 * Shows the user's withdrawable balance and the two payout methods, bank card and Alipay, by
 * firing four view-model queries at once. The purse, Alipay status and bank status replies each
 * call finishLoadStep. It counts pendingLoads down, and when the count reaches zero it hides the
 * loading page and shows the balance or an error. The status replies also set the flags that
 * decide whether tapping a method opens the next screen or a binding screen. Bind-success events
 * from those screens re-query the matching status so the flag catches up.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.PurseData;
import com.valnetra.sports.user.data.WdData;
import com.valnetra.sports.user.ui.account.activity.vm.WdVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

@Route(path = "/USER/AIGCGeneratorNoteActivity")
public class AIGCGeneratorNoteActivity extends SystemBarActivity {

    private TextView balanceText;
    private TextView amountLabel;

    private WdVM wdViewModel;
    private PlaceholderView placeholderView;

    /**
     * Counts the responses still awaited from the current loadData round, including status
     * queries made while it is pending. Only purse, Alipay
     * status and bank status count; diamondMode does not.
     */
    private int pendingLoads = 0;
    /**
     * Keeps the latest purse reply so the balance is read only once the whole round has finished.
     * It is an empty Resource until the first reply arrives.
     */
    private Resource<PurseData> purseResult = new Resource<>();
    private CommonTitleBar titleBar;

    /**
     * ballEnabled follows the Alipay status reply and cashEnabled the bank status reply. A failed
     * reply, or one with null data, leaves the previous value, which starts as false.
     */
    private boolean ballEnabled = false;
    private boolean cashEnabled = false;

    /**
     * Starts this screen with the caller's intent flags. Any exception from starting it is printed
     * and swallowed, so a failed launch leaves the caller where it was.
     */
    public static void startWithFlags(Activity context, int intentFlags) {
        try {
            Intent intent = new Intent(context, AIGCGeneratorNoteActivity.class);
            intent.addFlags(intentFlags);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per counted reply. For example, loadData sets 3, then the Alipay reply makes it 2,
     * the bank reply 1 and the purse reply 0. Only then is purseResult read: success with data
     * shows the balance, failure shows its message, and success without data shows the empty-data
     * toast.
     */
    private void finishLoadStep() {
        pendingLoads--;
        if (pendingLoads == 0) {
            hideLoadingPage();
            if (purseResult.isSuccess() && purseResult.getData() != null) {
                showBalance(purseResult.getData());
            } else if (!purseResult.isSuccess()) {
                showMessage(purseResult.getMessage());
            } else {
                showLongToast(ResourceUtils.getString(StringIds.purse_data_empty));
            }
        }
    }

    @Override
    protected void bindListeners() {
        // The balance can also be pushed through this event. It overwrites the text directly and
        // leaves pendingLoads untouched.
        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).observe(this, data -> balanceText.setText(data.getLeftAmount()));

        findViewById(IdRes.redirect_entry).setOnClickListener(v -> ItemRedirectActivity.launch(this, 0, ""));

        // cashEnabled chooses between the next screen with type 2 and the bank card binding form.
        // The form is opened as from-wallet, so after a successful bind it goes on to the same
        // type-2 screen itself.
        findViewById(IdRes.bank_card_item).setOnClickListener(v -> {
            if (cashEnabled) {
                CommentMediaBrowserActivity.start(AIGCGeneratorNoteActivity.this, 2);
            } else {
                AdGyrosEasterEggActivity.start(AIGCGeneratorNoteActivity.this, true);
            }
        });
        // Makes the same choice for Alipay: type 1 when ballEnabled, otherwise the Alipay binding
        // screen opened from the wallet.
        findViewById(IdRes.ali_pay_item).setOnClickListener(v -> {
            if (ballEnabled) {
                CommentMediaBrowserActivity.start(AIGCGeneratorNoteActivity.this, 1);
            } else {
                DianDianSettingActivity.startFromWallet(AIGCGeneratorNoteActivity.this, true);
            }
        });
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                AIGCGeneratorNoteActivity.this.finish();
            }
        });

        // Only switches the amount label between its two texts. Null data leaves the label as
        // initViews set it, and this reply is not counted in pendingLoads.
        wdViewModel.diamondMode.observe(this, isLotteryBgReq -> {
            if (isLotteryBgReq.getData() != null) {
                amountLabel.setText(isLotteryBgReq.getData() ? "可" + ApiConstants.WITHDRAW_TEXT + "球钻数量" : "可" + ApiConstants.WITHDRAW_TEXT + "现金数量");
            }
        });

        // Wallet API
        wdViewModel.purse.observe(this, purseData -> {
            purseResult = purseData;
            finishLoadStep();
        });

        // Alipay status
        wdViewModel.aliPayStatus.observe(this, alipayStatus -> {
            // finishLoadStep runs even on failure, so a failed status call still lets the round
            // finish and hides the loading page.
            if (alipayStatus.isSuccess() && alipayStatus.getData() != null) {
                ballEnabled = alipayStatus.getData();
            }
            finishLoadStep();
        });

        // Bank status
        wdViewModel.bankStatus.observe(this, bankStatus -> {
            if (bankStatus.isSuccess() && bankStatus.getData() != null) {
                cashEnabled = bankStatus.getData();
            }
            finishLoadStep();
        });
        // Error retry
        placeholderView.setPageErrorRetryListener(v -> loadData());

        // Bind success events
        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class)
                .observe(this, v -> {
                    // While a round is pending, the extra status query joins it, so the round ends
                    // only after this reply too; for example, 2 pending becomes 3. When no round
                    // is pending the counter is left as it is.
                    if (pendingLoads > 0) {
                        pendingLoads++;
                    }
                    wdViewModel.queryAliPayStatus();
                });

        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class)
                .observe(this, v -> {
                    if (pendingLoads > 0) {
                        pendingLoads++;
                    }
                    wdViewModel.queryBankStatus();
                });
    }

    @Override
    protected void loadData() {
        clearError();

        // The count is three, not four, because the diamondMode reply never calls finishLoadStep.
        // It is set before the queries go out so every reply counts down from the full round.
        pendingLoads = 3;
        wdViewModel.queryAliPayStatus();
        wdViewModel.queryBankStatus();
        wdViewModel.queryPurse();
        wdViewModel.queryDiamondMode();
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.title_bar);
        amountLabel = findViewById(IdRes.amount_label);
        balanceText = findViewById(IdRes.balance_text);

        LinearLayout ballYItem = findViewById(IdRes.bank_card_item);
        TextView ballYTitle = ballYItem.findViewById(IdRes.item_title);
        ImageView ballYIcon = ballYItem.findViewById(IdRes.item_icon);
        ballYIcon.setBackgroundResource(DrawableIds.ic_bank_card);
        ballYTitle.setText(ResourceUtils.getString(StringIds.bank_card_title));

        LinearLayout diamondItem = findViewById(IdRes.ali_pay_item);
        TextView diamondTitle = diamondItem.findViewById(IdRes.item_title);
        diamondTitle.setText(ResourceUtils.getString(StringIds.ali_pay_title));
        ImageView diamondIcon = diamondItem.findViewById(IdRes.item_icon);
        diamondIcon.setBackgroundResource(DrawableIds.ic_ali_pay);

        placeholderView = findViewById(IdRes.placeholder_view);

        TextView diamondText = findViewById(IdRes.withdraw_method_title);
        diamondText.setText(ApiConstants.WITHDRAW_TEXT + "方式");

        // This default label stands until the diamondMode reply switches it.
        amountLabel.setText("可" + ApiConstants.WITHDRAW_TEXT + "球钻数量");
    }

    private void showBalance(PurseData purse) {
        balanceText.setText(purse.getBalance());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_aigc_generator_note;
    }

    @Override
    protected void onPlaceholderAction(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initViewModel() {
        wdViewModel = getViewModel(WdVM.class);
    }
}
