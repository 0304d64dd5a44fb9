/*
 * Pager adapter that serves page fragments from a list and page titles from a list of PageTab
 * entries; a null fragment list yields zero pages.
 */
package com.valnetra.sports.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import tabs.PageTab;

import java.util.List;

public class AnchorHomeStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<PageTab> pageInfos;

    protected AnchorHomeStateAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by each tab's position field, not by list index. An empty string is
        // returned when no tab matches, or when the list is null or empty.
        if (pageInfos != null && pageInfos.size() != 0) {
            for (PageTab info : pageInfos) {
                if (info.position == position) {
                    return info.title;
                }
            }
        }
        return "";
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Exceptions while restoring saved fragment state are printed rather than thrown.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
