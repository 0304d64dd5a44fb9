package com.valnetra.sports.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Pager adapter over a fixed list of fragments that stay in memory (see BaseFragmentAdapter). */
public class CommonFragmentAdapter extends BaseFragmentAdapter {

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
