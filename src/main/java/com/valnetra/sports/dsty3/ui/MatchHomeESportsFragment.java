package com.valnetra.sports.dsty3.ui;

import androidx.fragment.app.Fragment;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.ui.fragment.MatchHomeSubESportsFragment;
import com.valnetra.sports.widget.TabPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "电竞" tab of the match home: one tab per game (DOTA2, CS, LOL, KOG), each with that game's
 * match lists for all leagues.
 */
public class MatchHomeESportsFragment extends TabPagerFragment {
    private static final List<String> TITLES = Arrays.asList("DOTA2", "CS", "LOL", "KOG");
    private static final MatchEnum[] GAMES = {MatchEnum.DOTA, MatchEnum.CS, MatchEnum.LOL, MatchEnum.KOG};

    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void initListeners() {
        pages.clear();
        for (MatchEnum game : GAMES) {
            pages.add(MatchHomeSubESportsFragment.newInstance(game, 0));
        }
        viewPager.setOffscreenPageLimit(1);
        showPages(pages, TITLES);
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
