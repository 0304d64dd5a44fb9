/*
 * Hosts four attention tabs in a ViewPager that is tied to a SlidingTabLayout. The tabs and pages
 * are built only when loadData runs on lazy load. Each page receives the same user id and its own
 * list type.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

/**
 * 关注页面
 */
public class AttentionFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private List<String> titles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    private String userId;

    /**
     * Position of the page selected first; getInt yields 0, the first tab, when the key is
     * missing.
     */
    private int tab;

    /**
     * @param userId 用户id
     * @param tab    the tab shown first, by its position
     */
    public static Fragment newInstance(String userId, int tab){
        Fragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_attention;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void onPreInit() {
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            tab = getArguments().getInt("tab");
        }
    }

    @Override
    public void prepareData() {

    }

    /**
     * Titles and pages are appended in the same order, so title i labels page i. Types 2, 3, 4 and
     * 1 map to the list, the expert list, and two AttentionNoneFragment pages.
     */
    @Override
    protected void loadData() {
        titles.add(ResourceUtils.getString(StringIds.tab_list_type_2));
        titles.add(ResourceUtils.getString(StringIds.tab_list_type_3));
        titles.add(ResourceUtils.getString(StringIds.tab_list_type_4));
        titles.add(ResourceUtils.getString(StringIds.tab_list_type_1));
        fragments.add(AttentionListFragment.newInstance(2, userId));
        fragments.add(AttentionExpertFragment.newInstance(3, userId));

        fragments.add(AttentionNoneFragment.newInstance(4, userId));
        fragments.add(AttentionNoneFragment.newInstance(1, userId));

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // Applied after the adapter and tab titles are attached; for example, tab 1 opens on the
        // expert list.
        viewPager.setCurrentItem(tab);
        // Called after setViewPager, so the tabs already exist when they are handed to
        // ClickTracker.
        ClickTracker.INSTANCE.trackTabs(tabLayout);
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);
    }

    @Override
    protected void initListeners() {

    }
}
