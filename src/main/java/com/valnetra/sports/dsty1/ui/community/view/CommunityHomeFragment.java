/*
 * Holds the community home screen: a sliding tab bar over a ViewPager of feed fragments, plus a
 * publish button. setupPager adds the hot and follow tabs only when their settings flags are on.
 * It fills the title and fragment lists side by side, so each title's index matches its page.
 * Selecting a page calls that page's loadData. With lazy loading on, this fragment loads nothing
 * itself.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.TrackerHolder;

import app.imageloader.Navigator;

import java.util.ArrayList;

import resources.IdResCompat;
import app.resources3.LayoutRes;

import settings.SettingsUtils;

/**
 * 社区
 */

public class CommunityHomeFragment extends BaseRefreshFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager pager;
    /**
     * Filled in the same order as tabTitles. The page-change listener relies on that index match.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private CommonFragmentStateAdapter pagerAdapter;
    private RelativeLayout publishButton;

    private void bindViews() {
        tabLayout = (SlidingTabLayout) findViewById2(IdResCompat.tab_layout);
        pager = (ViewPager) findViewById2(IdResCompat.view_pager);
        setupPager();
        publishButton = (RelativeLayout) findViewById2(IdResCompat.publish_layout);
    }

    /**
     * With both flags on there are two pages, hot at index 0 and follow at index 1. With only
     * follow on, follow is at index 0.
     */
    private void setupPager() {

        if (SettingsUtils.isHotTabEnabled()) {
            tabTitles.add("热门");
            fragments.add(CommunityHotFragmentNew.newInstance());
        }
        if (SettingsUtils.isFollowTabEnabled()) {
            tabTitles.add("关注");
            fragments.add(CommunityFollowFragment.newInstance());
        }
        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // The limit equals the page count so every tab stays alive when the user switches between
        // them.
        pager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(pager, tabTitles.toArray(new String[0]));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bounds check guards against a position with no matching fragment. Each
                // selection reloads the chosen page through its loadData.
                if (position < fragments.size()) {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof CommunityHotFragmentNew) {
                        ((CommunityHotFragmentNew) fragment).loadData();
                    } else if (fragment instanceof CommunityFollowFragment) {
                        ((CommunityFollowFragment) fragment).loadData();
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        TrackerHolder.Companion.applyTabStyle(tabLayout);
    }

    /**
     * Opens the publish page with argument 1. Any exception is printed instead of crashing the
     * screen.
     */
    private void onPublishClick(View view) {
        try {
            Navigator.openPublishPage(getContext(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPublishClick() {
        publishButton.setOnClickListener(v -> {
            onPublishClick(v);
        });
    }

    public static CommunityHomeFragment newInstance() {
        return new CommunityHomeFragment();
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initListeners() {
        bindPublishClick();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void findViews() {
        bindViews();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_community_home;
    }
}
