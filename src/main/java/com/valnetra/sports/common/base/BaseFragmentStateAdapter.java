/*
 * State-saving pager adapter that holds the given fragment and title lists as passed. Pages come
 * from the list by position, and titles fall back to an empty string when the title list is empty.
 * Unlike BaseFragmentAdapter it has no setData and keeps the default item-position handling.
 */
package com.valnetra.sports.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

public  class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
     @Override
    public CharSequence getPageTitle(int position) {
        return CollectionUtils.isEmpty(titles) ? "" : titles.get(position);
    }
}
