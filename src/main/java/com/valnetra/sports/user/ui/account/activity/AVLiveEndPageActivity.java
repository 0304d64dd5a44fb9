/*
 * Shows the account's records as tabs: recharge and spend always, plus a withdraw-record tab when
 * the app config enables withdrawals. The launch extras choose the starting tab and what the help
 * button does. The help button is visible only while recharge is enabled and the first tab is
 * selected. initViews sizes the status-bar spacer and finds the views; loadData then builds the
 * tab lists and adapter and attaches the tab listener.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager;
import com.valnetra.sports.user.widget.QzWdRecordFragment;
import com.valnetra.sports.user.widget.RechargeFragment;
import com.valnetra.sports.user.widget.SpendFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.AppConfig;
import app.callback.ClickTracker;
import app.drawables.ColorIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import screen.ScreenUtils;

import navigation.MatchNavigator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/USER/AVLiveEndPageActivity")
public class AVLiveEndPageActivity extends SystemBarActivity {

    private ImageView backButton;
    private ImageView helpButton;

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    /**
     * The two lists run in parallel: the title at each index labels the fragment at the same
     * index, so entries must be appended to both together.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * indexType is the tab to open on: 0 is recharge, 1 is spend, and 2 is withdraw record, which
     * exists only when enabled. chargeBack true makes the help button simply close this screen
     * instead of navigating back through MatchNavigator.
     */
    private int indexType;
    private boolean chargeBack;

    /**
     * Passes the starting tab and help-button mode as extras that parseIntentExtras reads back.
     * When they are absent the defaults are tab 0 and false.
     */
    public static void start(Context context, boolean chargeBack, int indexType) {
        Intent intent = new Intent();
        intent.setClass(context, AVLiveEndPageActivity.class);
        intent.putExtra("indexType", indexType);
        intent.putExtra("chargeBack", chargeBack);
        context.startActivity(intent);
    }

    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(v -> finish());
        helpButton.setOnClickListener(v -> {
            if (!chargeBack) {
                MatchNavigator.navigateBack(this);
            } else {
                finish();
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Sets a transparent status bar with dark icons and moves the status-bar view below it by
        // its margin.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .titleBarMarginTop(getStatusBarView())
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void parseIntentExtras() {
        super.parseIntentExtras();
        Intent intent = getIntent();
        if (intent != null) {
            indexType = intent.getIntExtra("indexType", 0);
            chargeBack = intent.getBooleanExtra("chargeBack", false);
        }
    }

    @Override
    protected void loadData() {
        tabTitles.add("充值");
        tabTitles.add("消费");

        tabFragments.add(new RechargeFragment());
        tabFragments.add(SpendFragment.newInstance(1));

        // Only when this is enabled is there a third tab, so index 2 is valid only in that case.
        if (AppConfig.config.isWithdrawEnabled()) {
            tabTitles.add(ApiConstants.WITHDRAW_RECORD_TITLE);
            tabFragments.add(new QzWdRecordFragment());
        }

        // 初始化 ViewPager
        CommonFragmentStateAdapter adapter =
                new CommonFragmentStateAdapter(getSupportFragmentManager(), tabFragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        // This is set before the select listener is attached, so the first selection is not
        // tracked; the help button is adjusted for it here.
        tabLayout.setCurrentTab(indexType);
        helpButton.setVisibility(AppConfig.config.isRechargeEnabled() && tabLayout.getCurrentTab() == 0 ? View.VISIBLE : View.GONE);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ClickTracker.holder.track();
                // Every user selection is tracked, and help is shown again only on the recharge
                // tab at position 0.
                helpButton.setVisibility(AppConfig.config.isRechargeEnabled() && position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initViews() {
        // Gives the spacer view the exact status bar height so the content starts below the
        // transparent bar.
        View appBarView = findView(IdRes.status_bar_view);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = appBarView.getLayoutParams();
        params.height = statusBarHeight;
        appBarView.setLayoutParams(params);
        backButton = findViewById(IdRes.back_button);
        helpButton = findViewById(IdRes.help_button);
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);
        // This first visibility ignores the tab; loadData narrows it to tab 0 once the starting
        // tab is set.
        helpButton.setVisibility(AppConfig.config.isRechargeEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_av_live_end_page;
    }

    @Override
    protected void onPlaceholderAction(View view) {

    }
}
