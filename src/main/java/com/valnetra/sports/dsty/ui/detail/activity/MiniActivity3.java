/*
 * Shows a two-tab screen whose pager holds a "my company" fragment and a company-list fragment,
 * with titles from string resources. `initViewModel` creates the view model that `initView` uses
 * to bind the title bar, and `initView` then builds the tabs. The back press checks the "my
 * company" data source and only leaves the screen when it reports no data.
 */
package com.valnetra.sports.dsty.ui.detail.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.dsty.ui.detail.fragment.CompanyListFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.MyCompanyFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.CusDataSource;
import com.valnetra.sports.dsty.ui.detail.fragment.EmptyCusDataSource;
import com.valnetra.sports.dsty.ui.detail.vm.CustomizationVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import util.OnMultiClickListener;

/**
 * 定制我的
 */

public class MiniActivity3 extends BaseRefreshActivity {

    private List<Fragment> fragments = new ArrayList<>();

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private ArrayList<String> tabTitles = new ArrayList<>();
    private MyCompanyFragment myCompanyFragment;
    private CompanyListFragment companyListFragment;
    private CustomizationVM customizationVM;


    @Override
    protected void initViewModel() {
        super.initViewModel();
        // `initView` binds the title through this view model, so it has to exist before `initView`
        // runs.
        customizationVM = createViewModel(CustomizationVM.class);
    }

    @Override
    protected void initView() {
        customizationVM.bindTitle(findView(IdRes.layout_title), getActivityContext());
        viewPager = findView(IdRes.view_pager);
        tabLayout = findView(IdRes.tab_layout);
        setupTabs();
    }


    private void setupTabs() {
        // Titles and fragments are added in the same order, so tab index 0 is "my company" and
        // index 1 is the company list.
        tabTitles.add(ResourceUtils.getString(StringIds.tab_my_company));
        tabTitles.add(ResourceUtils.getString(StringIds.tab_company_list));

        myCompanyFragment = MyCompanyFragment.newInstance();
        companyListFragment = CompanyListFragment.newInstance();
        fragments.add(myCompanyFragment);
        fragments.add(companyListFragment);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so neither fragment is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_customization;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initListener() {
        findView(IdRes.iv_back).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onViewClick(View v) {


    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(MiniActivity3.this).
                statusBarDarkFont(true, 0.2f).titleBar(getTitleBarView()).
                navigationBarColor(ColorRes.white)
                .init();
    }

    @Override
    public void onBackPressed() {
        // If the "my company" source has data, the press is taken and nothing else happens here.
        if (!getMyCompanyFragment().hasData()) {
            super.onBackPressed();
        }
    }

    public CusDataSource getMyCompanyFragment() {
        // Before `setupTabs` runs, an empty source stands in, so callers never get null.
        return myCompanyFragment == null ? new EmptyCusDataSource() : myCompanyFragment;
    }

    public CusDataSource getCompanyFragment() {
        return companyListFragment == null ? new EmptyCusDataSource() : companyListFragment;
    }
}
