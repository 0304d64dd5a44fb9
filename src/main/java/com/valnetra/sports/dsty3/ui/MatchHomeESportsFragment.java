package com.valnetra.sports.dsty3.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.dsty3.ui.fragment.MatchHomeSubESportsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "电竞" tab of the match home: one tab per game (DOTA2, CS, LOL, KOG), each with that game's
 * match lists for all leagues.
 */
public class MatchHomeESportsFragment extends BaseFragment {
    private static final List<String> TITLES = Arrays.asList("DOTA2", "CS", "LOL", "KOG");
    private static final MatchEnum[] GAMES = {MatchEnum.DOTA, MatchEnum.CS, MatchEnum.LOL, MatchEnum.KOG};

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.pp_score_index;
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById2(R.id.pp_index_tabs);
        viewPager = findViewById2(R.id.pp_index_pager);
    }

    @Override
    protected void initListeners() {
        pages.clear();
        for (MatchEnum game : GAMES) {
            pages.add(MatchHomeSubESportsFragment.newInstance(game, 0));
        }
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), pages, TITLES));
        tabLayout.setViewPager(viewPager, TITLES.toArray(new String[0]));
    }

    @Override
    protected void loadData() {
    }

    /** Page name for statistics, e.g. "电竞-DOTA2-赛程". */
    public String getCurrentPageName() {
        if (viewPager == null) {
            return "电竞";
        }
        int index = viewPager.getCurrentItem();
        String name = "电竞-" + TITLES.get(index);
        Fragment page = pages.isEmpty() ? null : pages.get(index);
        if (page instanceof MatchHomeSubESportsFragment) {
            String tab = ((MatchHomeSubESportsFragment) page).getCurrentTabTitle();
            if (tab != null && !tab.isEmpty()) {
                name += "-" + tab;
            }
        }
        return name;
    }
}
