/*
 * Exposes a fixed list of fragments as pager pages, with titles taken from a parallel list by the
 * same position. The page count comes from the fragments list alone, so titles must hold at least
 * as many entries.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexCusPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    protected IndexCusPagerAdapter() {
        super(null);
    }
}
