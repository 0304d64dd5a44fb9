/*
 * Hosts the tennis and baseball index pages in the tab pager of BaseIndexFragment, but builds them
 * in its own initListeners, so the base class's score-list pages stay empty. getCurrentFragment is
 * overridden to read from the sport pages instead, and getCurrentPageName prefixes the chosen
 * index's page title with "其他-". The order of sportPages must match NAMES, as both the tab titles
 * and the posted sport number follow the page position.
 */
package com.valnetra.sports.dsty.ui.f.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.dsty.ui.sport.ui.baseball.BaseballIndexFragment;
import com.valnetra.sports.dsty.ui.sport.ui.tennis.TennisIndexFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "其他" sports tab: tennis and baseball indexes. Switching between them posts
 * "KEY_MATCH_BASE_TENNIS" with 1 (tennis) or 2 (baseball) so the match home follows the sport.
 */
public class MatchOtherFragment extends BaseIndexFragment {
    private static final List<String> NAMES = Arrays.asList("网球", "棒球");
    private final List<Fragment> sportPages = new ArrayList<>();

    public static MatchOtherFragment newInstance() {
        return new MatchOtherFragment();
    }

    /**
     * Empty because the pager is filled in initListeners with index fragments, which are not
     * BaseScoreListFragment.
     */
    @Override
    protected List<BaseScoreListFragment> createFragments() {
        return new ArrayList<>();
    }

    @Override
    protected List<String> createTitles() {
        return NAMES;
    }

    @Override
    protected void initListeners() {
        // initListeners does not call the base version, so the base's results-tab bus post is not
        // added here.
        sportPages.clear();
        sportPages.add(TennisIndexFragment.newInstance());
        sportPages.add(BaseballIndexFragment.newInstance());
        titles.clear();
        titles.addAll(createTitles());
        showPages(sportPages, titles);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 (tennis) posts 1 and position 1 (baseball) posts 2.
                LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(position + 1);
            }
        });
    }

    @Override
    public Fragment getCurrentFragment() {
        if (viewPager == null || sportPages.isEmpty()) {
            return null;
        }
        // Overridden because the base reads the empty pages list and would always return null
        // here.
        return sportPages.get(viewPager.getCurrentItem());
    }

    /** Page name for statistics, e.g. "其他-网球-赛程". */
    public String getCurrentPageName() {
        Fragment current = getCurrentFragment();
        if (current instanceof TennisIndexFragment) {
            return "其他-" + ((TennisIndexFragment) current).buildPageTitle();
        }
        if (current instanceof BaseballIndexFragment) {
            return "其他-" + ((BaseballIndexFragment) current).buildPageTitle();
        }
        // Used when the current page is neither index, e.g. before the pages exist.
        return "其他";
    }
}
