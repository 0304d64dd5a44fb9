/*
 * Shows a wallet screen with a wallet page and, when AppConfig enables exchange, a second exchange
 * page in a ViewPager2. initViews reads uid and mount from the Intent, builds the fragment list
 * and adapter, and wires tab clicks and page changes to showWalletPage or showExchangePage, which
 * switch panels, tab colors and the action button text. The action button pays on page 0 or sends
 * the exchange fragment's amount times 100 on page 1, with taps under 1.5 seconds apart ignored.
 * WalletVM results update the balance text and hide the loading state.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import skin.ResourceHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.base.ViewPager2FragmentStateAdapter;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.Amount;
import com.valnetra.sports.user.ui.account.activity.vm.WalletVM;
import com.valnetra.sports.user.ui.account.fragment.WalletTabExchangeFragment;
import com.valnetra.sports.user.ui.account.fragment.WalletTabFragment;

import app.callback.AppConfig;
import app.callback.ClickTracker;

import app.drawables.ColorIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import skin.SkinManager;

import util.StringUtils;

/**
 * ARouter path under which this screen can be opened.
 */
@Route(path = "/USER/WalletActivity")
public class LiveEndActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private ViewPager2 viewPager;
    private TextView walletTab;
    private TextView exchangeTab;
    private TextView thirdTab;
    private View walletPanel;
    private View exchangePanel;
    private Button actionButton;
    private TextView balanceText;

    private List<Fragment> fragments;

    /**
     * Time of the last accepted action tap, for the 1500 ms debounce.
     */
    private long lastClickTime;
    private WalletVM viewModel;
    /**
     * Read once when the activity is created; inactive tab colors depend on it.
     */
    private boolean darkTheme = SkinManager.getInstance().isDarkTheme();

    private long uid;
    /**
     * Passed as-is to WalletTabFragment and shown divided by 100 as the initial balance.
     */
    private double mount;

    /**
     * Jumps to page 0 without animation; page 1 is selected the same way below.
     */
    private void selectWalletTab(View v) {
        viewPager.setCurrentItem(0, false);
        showWalletPage();

    }

    private void selectExchangeTab(View v) {
        viewPager.setCurrentItem(1, false);
        showExchangePage();

    }

    /**
     * The active tab uses the theme text color; the other uses a dark- or light-theme color.
     */
    private void updateTabColors(boolean isWallet) {
        if (isWallet) {
            walletTab.setTextColor(ResourceHelper.getColor(this, ColorIds.color_theme_text_color));
            exchangeTab.setTextColor(ResourceHelper.getColor(this, darkTheme ? ColorIds.color_ccffffff : ColorIds.color_505B71));
        } else {
            exchangeTab.setTextColor(ResourceHelper.getColor(this, ColorIds.color_theme_text_color));
            walletTab.setTextColor(ResourceHelper.getColor(this, darkTheme ? ColorIds.color_ccffffff : ColorIds.color_505B71));
        }
    }

    private void showWalletPage() {
        actionButton.setText("立即支付");
        updateTabColors(true);
        walletPanel.setVisibility(View.VISIBLE);
        exchangePanel.setVisibility(View.GONE);
    }

    private void showExchangePage() {
        actionButton.setText("立即" + ApiConstants.EXCHANGE_TEXT);
        updateTabColors(false);
        walletPanel.setVisibility(View.GONE);
        exchangePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the "uid" and "mount" extras that initViews reads.
     */
    public static void launch(Context activity, long uid, double mount) {
        Intent starter = new Intent(activity, LiveEndActivity.class);
        starter.putExtra("uid", uid);
        starter.putExtra("mount", mount);
        activity.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ga9;
    }

    @Override
    protected void bindEvents() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen; action 3 opens AVLiveEndPageActivity with true and
                // 0.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    AVLiveEndPageActivity.start(LiveEndActivity.this, true, 0);
                }
            }
        });
        viewModel.amountResult.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> purseDataResource) {
                try {
                    if (purseDataResource.isSuccess()) {
                        // Any exception here, e.g. from null data, is swallowed and the balance
                        // stays as it was.
                        balanceText.setText(StringUtils.formatAmount(String.valueOf(purseDataResource.getData().getBalance())));
                    }
                } catch (Exception ignore) {

                }
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked before the debounce, so every tap is counted even when ignored.
                ClickTracker.INSTANCE.trackClick();
                // Taps less than 1500 ms after the last accepted one are dropped.
                if (System.currentTimeMillis() - lastClickTime < 1500)
                    return;
                lastClickTime = System.currentTimeMillis();
                // Page 0 pays; any other page runs the exchange path.
                if (viewPager.getCurrentItem() == 0) {
                    viewModel.pay();
                } else {
                    Fragment fragment = ListUtils.get(fragments, 1);
                    // Exchange runs only when the second page is a WalletTabExchangeFragment.
                    if (fragment != null && fragment instanceof WalletTabExchangeFragment) {
                        showLoading();
                        String amount = ((WalletTabExchangeFragment) fragment).getAmount();
                        // Scales the entered amount by 100 before sending, e.g. "12.5" becomes
                        // 1250.
                        viewModel.exchange(NumberUtils.multiply(amount, "100"));
                    }
                }
            }
        });
        viewModel.exchangeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                // Loading shown for exchange is hidden on any result, success or failure.
                hideLoading();
            }
        });
    }

    /**
     * Returns "" before initViews has found the view.
     */
    public String getBalanceText() {
        if (balanceText == null) {
            return "";
        }
        return balanceText.getText().toString();
    }

    @Override
    protected void initViews() {
        uid = getIntent().getLongExtra("uid", 0L);
        mount = getIntent().getDoubleExtra("mount", 0d);
        titleBar = findViewById(IdRes.rj);
        viewPager = findViewById(IdRes.qs6);
        walletTab = findViewById(IdRes.qs5);
        exchangeTab = findViewById(IdRes.qsq);
        thirdTab = findViewById(IdRes.qsy);
        walletPanel = findViewById(IdRes.qs3);
        exchangePanel = findViewById(IdRes.qsu);
        actionButton = findViewById(IdRes.qsd);
        balanceText = findViewById(IdRes.qsl);
        // Shows mount scaled down by 100, e.g. 1250 becomes 12.5 before formatting.
        balanceText.setText(StringUtils.formatAmount(String.valueOf(mount / 100d)));

        exchangeTab.setText(ApiConstants.EXCHANGE_TEXT);

        fragments = new ArrayList<>();
        fragments.add(WalletTabFragment.newInstance(uid, mount));
        // With exchange enabled the pager has two pages; otherwise only the wallet page and the
        // exchange tab views are hidden.
        if (AppConfig.INSTANCE.isExchangeEnabled()){
            fragments.add(WalletTabExchangeFragment.newInstance());
            exchangePanel.setVisibility(View.VISIBLE);
            exchangeTab.setVisibility(View.VISIBLE);
            thirdTab.setVisibility(View.VISIBLE);
        }else {
            exchangePanel.setVisibility(View.GONE);
            exchangeTab.setVisibility(View.GONE);
            thirdTab.setVisibility(View.GONE);
        }
        ViewPager2FragmentStateAdapter adapter = new ViewPager2FragmentStateAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive offscreen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps panels and colors in step with swipes as well as tab taps.
                if (position == 0) {
                    showWalletPage();
                } else {
                    showExchangePage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        walletTab.setOnClickListener(v -> selectWalletTab(v));
        exchangeTab.setOnClickListener(v -> selectExchangeTab(v));
        // Starts on page 0 through the same tap path, which also hides exchangePanel whichever
        // branch ran above.
        walletTab.performClick();
        updateTabColors(true);

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WalletVM.class);

    }

    @Override
    protected void onPlaceholderClick(View view) {
    }
}
