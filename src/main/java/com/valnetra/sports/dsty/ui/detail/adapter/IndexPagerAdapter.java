/*
 * Feeds fragments and tab titles to a ViewPager from two parallel lists. The lists must line up by
 * index, and there must be at least as many titles as fragments.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valnetra.sports.dsty.ui.detail.fragment.IndexSubFragment;

import java.util.List;

public class IndexPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    public IndexPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }

    /**
     * Each fragment must be an IndexSubFragment with its arguments already set, because its title
     * is written into that bundle every time the pager requests it.
     */
    @Override
    public Fragment getItem(int position) {
        ((IndexSubFragment)fragments.get(position)).getArguments().putString("title", titles.get(position));
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
