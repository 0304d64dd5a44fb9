/*
 * Hosts a tabbed pager of MicroVideoReleaseFragment pages for one user's profile: three pages
 * (types 1, 2 and 3) when that user is the logged-in user, otherwise two (types 1 and 2).
 * onPreInit reads the user from the arguments, findViews builds the titles and pages, and
 * initListeners listens for the counts each child posts after a refresh and rewrites the matching
 * tab title. The fragment loads no data of its own.
 */
package com.valnetra.sports.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.micro_video.bean.Count;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

/**
 *
 * 微视频专区 -- 主播主页
 *
 * */
public class MicroVideoZoneFragment extends BaseRefreshFragment {

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private PersonalInfo personalInfo;

    private List<String> titles;

    public static MicroVideoZoneFragment newInstance(PersonalInfo personalInfo) {
        MicroVideoZoneFragment fragment = new MicroVideoZoneFragment();

        Bundle bundle = new Bundle();

        bundle.putSerializable("personalInfo", personalInfo);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }

        // Falls back to an empty PersonalInfo, so isSelf always has an object whose id it can
        // compare.
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }

    }

    /**
     * Each child page loads its own list, so there is nothing to load here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void findViews() {
        tabLayout = (SlidingTabLayout) findViewById2(IdRes.tab_layout);
        viewPager = (ViewPager) findViewById2(IdRes.view_pager);

        tabLayout.setSnapOnTabClick(true);

        setupTabs();
    }

    private void setupTabs() {


        titles = createTitles();
        List<Fragment> fragments = createFragments();

        // The pager is only bound when both lists are non-empty and equal in size, so each tab has
        // exactly one page; otherwise the screen shows no tabs.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {

            CommonFragmentStateAdapter commonFragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);

            viewPager.setAdapter(commonFragmentStateAdapter);
            // The offscreen limit covers all pages, so every child stays created and keeps its
            // loaded list and count.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(commonFragmentStateAdapter.getCount());

            // Titles are passed in explicitly; the count observer later rebinds the tabs with
            // updated titles.
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

            com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, ResourceIds.bg_seg_tab_light);

        }

    }

    protected List<String> createTitles() {

        // The titles start as empty strings and are filled in by the count observer; their number
        // must match createFragments, three for the user's own profile and two otherwise.
        if (personalInfo == null) {
            return toList("", "");
        }

        if (isSelf()) {
            return toList("", "", "");
        }

        return toList("", "");
    }

    private List<Fragment> createFragments() {


        if (isSelf()) {
            return toList(MicroVideoReleaseFragment.newInstance(personalInfo, 1),


                    MicroVideoReleaseFragment.newInstance(personalInfo, 2),


                    MicroVideoReleaseFragment.newInstance(personalInfo, 3));
        }

        return toList(MicroVideoReleaseFragment.newInstance(personalInfo, 1),


                MicroVideoReleaseFragment.newInstance(personalInfo, 2));
    }

    private boolean isSelf() {


        if (personalInfo != null) {
            // Both sides are turned into strings before comparing; for example, a uid of 42 and an
            // id of 42 both give "42" and match.
            String personId = String.valueOf(personalInfo.getId());
            return String.valueOf(UserManager.getUid()).equals(personId);
        }

        return false;
    }

    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();

    }

    private <T> List<T> toList(T... args) {
        // Arrays.asList returns a fixed-size list: set works, as the count observer needs, but add
        // or remove would throw UnsupportedOperationException.
        return Arrays.asList(args);
    }


    @Override
    protected void initListeners() {

        // Each child posts its type with its total count. Types 1 to 3 map to tab indexes 0 to 2,
        // and the tab layout is then rebound to show the new text.
        LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    if (count != null) {
                        if (count.getType() == 1) {
                            titles.set(0, "" + count.getCount() + ")");
                        } else if (count.getType() == 2){
                            titles.set(1, "" + count.getCount() + ")");
                        } else if (count.getType() == 3) {
                            titles.set(2, "" + count.getCount() + ")");
                        }

                    }

                    tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_micro_video_zone;
    }

    @Override
    protected void onViewClick(View v) {

    }


}
