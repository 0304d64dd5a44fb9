/*
 * Hosts the player data screen as three tabs: total, league and cup. Each tab is a
 * DataSubTotalFragment bound to a different view model class and the same player id. The id
 * travels in the arguments bundle from newInstance to findViews, which builds the titles and pages
 * in matching order and wires them to the tab strip. This fragment loads nothing itself; each
 * child page requests its own data.
 */
package com.valnetra.sports.dsty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.dsty1.ui.profile.presenter.DataCupVM;
import com.valnetra.sports.dsty1.ui.profile.presenter.DataLeagueVM;
import com.valnetra.sports.dsty1.ui.profile.presenter.DataTotalVM;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import res.IdRes;
import app.resources3.LayoutRes;
import res.StringRes;

/**
 * 球员详情－资料－数据Fragment
 */
public class DataFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private String playerId;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * This is the only path here that stores the player id; a fragment created any other way reads
     * an empty id.
     */
    public static DataFragment newInstance(String playerId) {
        DataFragment dataFragment = new DataFragment();

        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        dataFragment.setArguments(bundle);

        return dataFragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_data;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void findViews() {
        // Missing arguments fall back to an empty bundle, so playerId becomes "" rather than null.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        //球员id
        playerId = bundle.getString("playerId", "");

        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);

        //数据类型：总数据、联赛、联赛杯
        titles.add(ResourceUtils.getString(StringRes.data_total));
        titles.add(ResourceUtils.getString(StringRes.data_league));
        titles.add(ResourceUtils.getString(StringRes.data_cup));

        //总数据
        fragments.add(DataSubTotalFragment.newInstance(DataTotalVM.class, playerId));
        //联赛
        fragments.add(DataSubTotalFragment.newInstance(DataLeagueVM.class, playerId));
        //联赛杯
        fragments.add(DataSubTotalFragment.newInstance(DataCupVM.class, playerId));

        // Page i pairs with titles[i], so both lists must be appended in the same order.
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // ViewPager keeps this many pages on each side of the current one. With three pages, a
        // limit of 3 retains every page, so no tab's view is torn down when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);//设置默认界面，第一界面
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClick(View v) {

    }
}
