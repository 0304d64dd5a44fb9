/*
 * Base for profile screens built on activity_profile_base. The layout holds a status-bar spacer, a
 * header area filled from the subclass's getLayoutId, a sliding tab bar over a ViewPager, a title
 * bar and a placeholder view. Subclasses supply tab titles, fragments and loadData, and they call
 * setupTabs once their data has arrived. The placeholder's retry and the title bar's actions are
 * routed back through this class.
 */
package com.valnetra.sports.dsty1.ui.profile.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.DensityUtils;

public abstract class ProfileBaseActivity extends BaseRefreshActivity {

    protected BaseFragmentStateAdapter pagerAdapter;
    private PlaceholderView placeholderView;
    protected View contentView;
    private LinearLayout extraContainer;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Filled by setupTabs, where index i of tabTitles labels page i of fragments.
     */
    protected List<String> tabTitles = new ArrayList<>();
    protected List<Fragment> fragments = new ArrayList<>();

    /**
     * 初始化沉浸式
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarDarkIcon(isDarkFont()).init();
    }


    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes.placeholder_view);
        contentView = findViewById(IdRes.view_status_bar);
        extraContainer = findViewById(IdRes.ll_header_container);
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);
        // The spacer's height is set to the status bar height so the header sits below it. The
        // cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        contentView.setLayoutParams(layoutParams);
        //设置内容
        if (getLayoutId() > 0) {
            View headerView = getInflater().inflate(getLayoutId(), null);
            extraContainer.addView(headerView);
        }

        // getPlaceholderView returns the field found above, so this line must stay after that
        // lookup.
        getPlaceholderView().setPageErrorRetryListener(this::onRetry);
        CommonTitleBar commonTitleBar = findViewById(IdRes.title_bar);
        commonTitleBar.setListener(this::onTitleBarAction);
    }


    /**
     * 设置标签页
     */
    protected void setupTabs() {
        // Both lists are cleared first, so a repeated call rebuilds the tabs instead of appending
        // duplicates.
        tabTitles.clear();
        fragments.clear();
        if (getTabTitles() != null) {
            Collections.addAll(this.tabTitles, getTabTitles());
        }
        List<BaseFragment> createFragments = createFragments();
        if (createFragments != null) {
            fragments.addAll(createFragments);
        }
        // The tabs share the screen width equally; for example, 1080 px over 4 titles gives 270 px
        // each. With no titles, the float division yields Infinity.
        float width = DensityUtils.getScreenWidth(this) * 1.0f / tabTitles.size();
        tabLayout.setTabWidth(width);
        // A new adapter is made on each call. Setting the offscreen limit to the fragment count
        // keeps every page alive once it has been created.
        pagerAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        hidePageLoading();

    }


    protected abstract String[] getTabTitles();

    protected abstract List<BaseFragment> createFragments();


    /**
     * 刷新数据
     */
    protected void onRetry(View v) {
        // Called by the placeholder's error retry listener set in initViews, and reloads through
        // the subclass's loadData.
        loadData();
    }

    /**
     * Receives every title bar action. Only action 2 has an effect, and all other actions are
     * ignored.
     */
    private void onTitleBarAction(View titleBar, int action, String extra) {
        // 2 为标题栏左侧按钮
        if (action == 2) {
            finish();
        }
    }


    /***
     * 数据监察者
     */
    @Override
    protected void observeData() {

    }


    @Override
    public int getRootLayoutId() {
        return LayoutRes.activity_profile_base;
    }

    @Override
    protected void onContentReady(View contentView) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initParams() {
        // Subclasses read their intent extras here; loading starts in loadData(), which the base
        // screen calls once the views and view models exist.
    }

    /**
     * 头部布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();


    /**
     * 加载数据
     */
    protected abstract void loadData();
}
