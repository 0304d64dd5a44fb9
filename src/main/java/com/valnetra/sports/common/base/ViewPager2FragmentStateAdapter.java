/*
 * Gives ViewPager2 the fragments of a list handed in at construction. Each page position returns
 * the fragment at that index, and the page count is the list size.
 */
package com.valnetra.sports.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** ViewPager2 adapter over a fixed list of fragments. */
public class ViewPager2FragmentStateAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public ViewPager2FragmentStateAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position is used directly as a list index, so it must be below getItemCount().
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
