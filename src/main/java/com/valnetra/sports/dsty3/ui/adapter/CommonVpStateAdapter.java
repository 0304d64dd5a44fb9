/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with optional
 * page titles given as a parallel array. Both constructors resume only the page currently shown,
 * and an exception during state restoration is printed instead of thrown.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonVpStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private String[] pageTitles;

    public CommonVpStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public CommonVpStateAdapter(FragmentManager fm, List<Fragment> fragmentList,
                                String[] tabTitle) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragmentList;
        this.pageTitles = tabTitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are present they are indexed by page position, so the array needs at least
        // as many entries as the fragment list.
        return (pageTitles == null || pageTitles.length == 0) ? "" : pageTitles[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Any exception from restoring saved pager state is caught and its stack trace
            // printed, so it never reaches the caller.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
