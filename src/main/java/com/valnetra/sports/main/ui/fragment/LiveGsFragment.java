/*
 * Hosts a two-page ViewPager for one match: a GsFragment built from the match id, and a
 * GsRecordFragment. The tab bar and the pager follow each other. Paging updates the tab selection
 * through setSelectItemNoAction, and a tab click moves the pager through switchTab. The match id
 * arrives in the "match_id" argument and is read in prepareData, which has to run before findViews
 * builds the pages.
 */
package com.valnetra.sports.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.main.databinding.FragmentLiveGsBinding;

import skin.ResourceHelper;

import config.FilterConfig;

import app.callback.ClickTracker;

import app.resources2.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class LiveGsFragment extends BaseFragment {
    private FragmentLiveGsBinding binding;

    private String matchId;

    /**
     * Passes the match id through the arguments Bundle rather than a field, so it survives the
     * fragment being recreated.
     */
    public static LiveGsFragment newInstance(String matchId) {
        LiveGsFragment fragment = new LiveGsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentLiveGsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void prepareData() {
        super.prepareData();
        final Bundle args = getArguments();
        if (args != null) {
            matchId = args.getString("match_id");
        }
    }

    @Override
    protected void findViews() {
        binding.tabBar.setBackground(ResourceHelper.getDrawable(binding.tabBar.getContext(), ResourceIds.bg_tab_bar));
        // The extra record label adds the tab bar item for the GsRecordFragment page.
        binding.tabBar.setItems(FilterConfig.defaultItems, "记录");
        List<Fragment> fragments = new ArrayList<>();
        {
            fragments.add(GsFragment.newInstance(matchId));
            fragments.add(GsRecordFragment.newInstance());
        }

        // Uses the child fragment manager so that the pages are nested under this fragment's
        // lifecycle.
        com.valnetra.sports.main.ui.fragment.LiveGsFragment.FragmentsPagerAdapter adapter = new com.valnetra.sports.main.ui.fragment.LiveGsFragment.FragmentsPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild the record list.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);

        binding.tabBar.setSelectItemNoAction(0);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the no-action variant so this update does not fire the tab click listener
                // and move the pager a second time.
                binding.tabBar.setSelectItemNoAction(position);
                try {
                    Fragment fragment = fragments.get(position);
                    if (fragment != null && fragment instanceof AnchorRankDayWeekFragment) {

                        if (position == 0) {
                            ((AnchorRankDayWeekFragment) fragment).setType(0);
                            ((AnchorRankDayWeekFragment) fragment).loadData(true);
                        } else {
                            ((AnchorRankDayWeekFragment) fragment).setType(1);
                            ((AnchorRankDayWeekFragment) fragment).loadData(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tabBar.setOnItemClickListener(this::switchTab);
        ClickTracker.INSTANCE.trackView(binding.tabBar);
    }

    /**
     * Reached from tab clicks; the pager's page listener then brings the tab selection back in
     * line.
     */
    private void switchTab(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Serves pages straight from the list passed in, which it keeps without copying, so the page
     * count is that list's size.
     */
    private static class FragmentsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
