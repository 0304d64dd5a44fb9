package com.valnetra.sports.main.home.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.main.ui.fragment.AnchorMatchFrament;
import com.valnetra.sports.widget.TabPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Live (anchor) home tab: one page of live anchors per channel — all, football (1),
 * basketball (2), tennis (5), baseball (3).
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends TabPagerFragment {
    private static final List<String> TITLES = Arrays.asList("全部", "足球", "篮球", "网球", "棒球");
    private static final String[] MATCH_TYPES = {"", "1", "2", "5", "3"};

    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void initListeners() {
        pages.clear();
        for (int i = 0; i < MATCH_TYPES.length; i++) {
            pages.add(AnchorMatchFrament.newInstance(MATCH_TYPES[i], TITLES.get(i)));
        }
        showPages(pages, TITLES);
    }

    /** Redraws the channel tabs after a skin change. */
    public void refreshSkin() {
        if (tabLayout != null) {
            tabLayout.notifyDataSetChanged();
        }
    }
}
