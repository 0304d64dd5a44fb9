package com.valnetra.sports.dsty3.ui;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.ui.activity.LoginWithPhoneNumTransparentActivity;
import com.valnetra.sports.dsty3.ui.activity.PrivacySettingActivity;
import com.valnetra.sports.dsty3.ui.fragment.MatchHomeSubESportsFragment;
import com.valnetra.sports.widget.TabPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sb.FilterCache;

/**
 * The "电竞" tab of the match home: one tab per game (DOTA2, CS, LOL, KOG), each with that game's
 * match lists for all leagues. The match home's filter button (MATCH_MATCH_FILTER) opens the
 * filter of the game shown, a list's settings button (MATCH_NOTICE_CONFIG) the e-sports settings.
 */
public class MatchHomeESportsFragment extends TabPagerFragment {
    private static final List<String> TITLES = Arrays.asList("DOTA2", "CS", "LOL", "KOG");
    private static final MatchEnum[] GAMES = {MatchEnum.DOTA, MatchEnum.CS, MatchEnum.LOL, MatchEnum.KOG};

    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void initListeners() {
        pages.clear();
        for (MatchEnum game : GAMES) {
            // -1: all leagues of the game
            pages.add(MatchHomeSubESportsFragment.newInstance(game, -1));
        }
        viewPager.setOffscreenPageLimit(1);
        showPages(pages, TITLES);
        LiveEventBus.get("MATCH_MATCH_FILTER", String.class).observe(this, s -> openFilter());
        LiveEventBus.get("MATCH_NOTICE_CONFIG", String.class).observe(this, s -> PrivacySettingActivity.start(getActivity()));
    }

    /** The filter of the game shown, for the date its lists show (today when none was picked). */
    private void openFilter() {
        int game = GAMES[viewPager == null ? 0 : viewPager.getCurrentItem()].code;
        LoginWithPhoneNumTransparentActivity.start(getActivity(), game, FilterCache.getInstance().getDate(game));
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
