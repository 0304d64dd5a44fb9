/*
 * Pager adapter over a caller-supplied list of fragments and optional titles. setData removes the
 * previously held fragments from the given FragmentManager before switching lists. getItemPosition
 * returns POSITION_NONE, so on notifyDataSetChanged the pager drops every page and asks for each
 * item again.
 */
package com.valnetra.sports.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so the first setData from the three-argument constructor removes nothing; the
     * two-argument constructor replaces the list directly.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        setData(fm,fragments,titles);
    }

    public void setData(FragmentManager fm,List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if(this.fragments!=null) {
            FragmentTransaction trans = fm.beginTransaction();
            for (Fragment fragment : this.fragments) {
                trans.remove(fragment);
            }
            trans.commitAllowingStateLoss();
            // Runs the removal at once, so the old fragments are gone before the pager asks for
            // new items.
            fm.executePendingTransactions();
        }
        this.fragments=fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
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
        // Titles are optional; when the list is empty, the title is an empty string.
        return CollectionUtils.isEmpty(titles) ? "" : titles.get(position);
    }
}
