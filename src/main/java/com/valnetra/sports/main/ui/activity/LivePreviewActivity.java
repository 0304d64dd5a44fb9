/*
 * Shows a tabbed pager whose first tab always holds MyReservationRcvFragment. A second tab with
 * MyAttentionRcvFragment is added when the showType extra is 2, which is also the default. Leaving
 * through back press or the back icon sets RESULT_OK before finishing, so a fragment that launched
 * it through start gets that result with its request code. A spacer view is sized to the status
 * bar height because the status bar is transparent.
 */
package com.valnetra.sports.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.main.ui.fragment.MyAttentionRcvFragment;
import com.valnetra.sports.main.ui.fragment.MyReservationRcvFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.ClickTracker;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.ArrayList;

import screen.ScreenUtils;

/**
 * <pre>
 * 直播预约列表
 * </pre>
 */
@Route(path = "/LIVE/LivePreviewActivity")
public class LivePreviewActivity extends BaseRefreshActivity {

    /**
     * Titles and fragments are parallel lists, where index i of each forms one tab, so entries
     * must always be added to both together.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * 2 shows both tabs; any other value shows only the reservation tab.
     */
    private int showType = 2;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(ColorIds.transparent).navigationBarColor(getNavigationBarColor()).statusBarDarkFont(true).init();
    }

    @Override
    protected void initIntentData() {
        // The base class processes the Intent first; showType keeps 2 when there is no Intent or
        // no extra.
        super.initIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            showType = intent.getIntExtra("showType", 2);
        }
    }

    @Override
    protected void initView() {
        View statusBar = findView(ViewIds.view_status_bar);
        // The spacer takes exactly the status bar height, so the content starts below the
        // transparent status bar.
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = statusHeight;
        statusBar.setLayoutParams(params);
        findViewById(ViewIds.iv_back).setOnClickListener(v -> onBackClick(v));
        // tab
        SlidingTabLayout tabLayout = findViewById(ViewIds.tab_layout);
        ViewPager viewPager = findViewById(ViewIds.view_pager);
        tabTitles.add("我的预约");
        tabFragments.add(MyReservationRcvFragment.newInstance());
        if (showType == 2) {
            tabTitles.add("我关注的主播");
            tabFragments.add(MyAttentionRcvFragment.newInstance());
        } else {
            // setTextBold(0) is applied only when a single tab is shown.
            tabLayout.setTextBold(0);
        }
        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), tabFragments));
        // The titles array must have one entry per adapter page, which the parallel lists
        // guarantee.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        ClickTracker.TrackerHolder.bind(tabLayout);
    }

    @Override
    protected void initListeners() {

    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // finishWithResult sets RESULT_OK before finishing, so the result is in place before the
        // default back handling runs.
        finishWithResult();
        super.onBackPressed();
    }

    private void onBackClick(View v) {
        finishWithResult();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_preview;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 打开界面
     */
    public static void start(LifecycleOwner lifecycleOwner, int requestCode) {
        // Only a Fragment owner launches anything; a null owner or any other kind of
        // LifecycleOwner starts nothing.
        if (lifecycleOwner == null) {
            return;
        }
        if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            FragmentActivity context = fragment.getActivity();
            // Launching from the fragment sends the result to that fragment's onActivityResult
            // with requestCode. No showType extra is set, so both tabs appear.
            fragment.startActivityForResult(new Intent(context, LivePreviewActivity.class), requestCode);
        }
    }

}
