/*
 * Builds the live home tab on TabPagerFragment. findViews wires the search and rank entries.
 * initListeners creates one AnchorMatchFrament per match type and hands the pages, with their
 * titles, to showPages.
 */
package com.valnetra.sports.main.home.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.R;
import com.valnetra.sports.main.search.activity.DownloadDispatcherTestAct;
import com.valnetra.sports.main.ui.activity.ProfileBannerImagePreviewActivityV2;
import com.valnetra.sports.main.ui.fragment.AnchorMatchFrament;
import com.valnetra.sports.widget.TabPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Live (anchor) home tab: the search and rankings entries, then one page of live anchors per
 * channel — all, football (1), basketball (2), tennis (5), baseball (3).
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends TabPagerFragment {
    /**
     * TITLES and MATCH_TYPES are read by the same index, so both must keep the same length and
     * order. The empty type is the first page.
     */
    private static final List<String> TITLES = Arrays.asList("全部", "足球", "篮球", "网球", "棒球");
    private static final String[] MATCH_TYPES = {"", "1", "2", "5", "3"};

    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_home;
    }

    @Override
    protected void findViews() {
        super.findViews();
        findViewById2(R.id.anchor_home_search).setOnClickListener(v -> DownloadDispatcherTestAct.startFromOwner(this));
        findViewById2(R.id.anchor_home_rank).setOnClickListener(
                v -> startActivity(new Intent(getContext(), ProfileBannerImagePreviewActivityV2.class)));
    }

    @Override
    protected void initListeners() {
        // Cleared first so a repeated call rebuilds the five pages instead of appending five more.
        pages.clear();
        for (int i = 0; i < MATCH_TYPES.length; i++) {
            pages.add(AnchorMatchFrament.newInstance(MATCH_TYPES[i], TITLES.get(i)));
        }
        showPages(pages, TITLES);
    }

    /** Redraws the channel tabs after a skin change. */
    public void refreshSkin() {
        // Guarded because tabLayout may not be set yet; a call at that point does nothing.
        if (tabLayout != null) {
            tabLayout.notifyDataSetChanged();
        }
    }
}
