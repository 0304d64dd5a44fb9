/*
 * Top-level football screen: a league tab strip above a non-swiping pager with two pages. Page 0
 * is the default index and page 1 is the index without the hot tab. loadData creates both pages,
 * shows page 0 and then wires the strip. Selecting strip position 0 shows page 0; any other
 * position shows page 1, publishes the chosen league tab, and tells the visible child list to
 * reload with TAB_LOADING. When LeagueTabManager flags a refresh, onResume rebuilds the titles and
 * returns both strip and pager to the first entry. getCurrentPageName and isNoHotTabSelected read
 * this same state to report the selection.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.callback.ClickTracker;
import app.resources.IdRes;
import app.resources.LayoutRes;

import guide.GuideBuilder;

import com.app.hubert.guide.core.Controller;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.api.bean.ScoreLeagueTabBean;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager;
import com.valnetra.sports.dsty.ui.f.ui.BaseIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import guidelistener.GuideListener;

import highlight.HighlightBuilder;
import highlight.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

import leaguetab.LeagueTabManager;

import util.SharedPrefs;
import util.StringUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

import y8.LoadMode;

/**
 * 足球二级分类
 */
public class MatchTopFootballLeagueFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Order is relied on by index: position 0 must be the default index page and position 1 the
     * no-hot page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Joins the parts of the name built by getCurrentPageName.
     */
    String separator = "-";

    private CommonFragmentStateAdapter adapter;
    /**
     * The select listener reads this field, not a captured copy, so after onResume replaces it
     * clicks use the new list.
     */
    private List<ScoreLeagueTabBean> leagueTabs;

    private void showGuide() {
        // Runs only when the stored flag is false; a missing key reads as true, so nothing shows
        // until false has been stored. It writes true before showing, so each stored false yields
        // one showing.
        if (!SharedPrefs.getBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true)) {
            SharedPrefs.putBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true);
            GuideBuilder.from(getActivity())
                    .setGuideTag("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                    .setAutoDismiss(true)
                    .setListener(new GuideListener() {
                        @Override
                        public void onRemoved(Controller controller) {
                            //show second guide
                            if (getFirstTabView() == null) {
                                return;
                            }
                            GuideBuilder.from(getActivity())
                                    .setGuideTag("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                                    .setAutoDismiss(true)
                                    .addHighlight(HighlightBuilder.getInstance().build(getFirstTabView(), new HighlightOptions(LayoutRes.gho, 80, 30)))
                                    .show();
                        }

                        @Override
                        public void onShowed(Controller controller) {

                        }
                    })
                    .addHighlight(HighlightBuilder.getInstance().build(tabLayout, new HighlightOptions(LayoutRes.ghm, 80, 30)))
                    .show();
        }
    }

    /**
     * Returns null unless page 0 is a BaseIndexFragment.
     */
    private View getFirstTabView() {
        Fragment tab = ListUtils.getItem(fragments, 0);
        if (tab instanceof BaseIndexFragment) {
            return ((BaseIndexFragment) tab).getTabView();
        }
        return null;
    }

    private void setupTabs() {
        leagueTabs = getLeagueTabs();

        // With no league tabs the strip is hidden; the select listener is installed either way, so
        // tabs that a later resume shows answer clicks.
        if (ListUtils.isEmpty(leagueTabs)) {
            tabLayout.setVisibility(View.GONE);
            tabLayout.getDrawingCache();
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            com.flyco.tablayout.SlidingTabLayoutFork.setTitles(tabLayout, LeagueTabManager.instance.toTitles(leagueTabs));
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions are assumed to match leagueTabs entries one to one, as set by
                // setTitles from the same list.
                ScoreLeagueTabBean tab = leagueTabs.get(position);

                // Publishes the chosen league tab through LiveData setValue, which must be called
                // on the main thread.
                LeagueTabManager.instance.getSelectedTabLiveData().setValue(tab);

                Fragment fragment = null;
                // Only the first league tab maps to page 0. Every other league tab reuses page 1
                // and is told apart only by the published tab.
                if (position == 0) {
                    selectFirstTab();
                    Fragment frag = ListUtils.getItem(fragments, 0);
                    if (frag instanceof BaseIndexFragment) {
                        BaseIndexFragment fr = (BaseIndexFragment) frag;
                        fr.prepareForSelection();
                        fragment = fr.getCurrentFragment();
                    }
                } else {
                    // Posts false on the filter-button key before switching to page 1; the
                    // first-tab branch posts nothing.
                    LiveEventBus.get("key_hide_filter_button").post(Boolean.FALSE);
                    selectFilteredTab();
                    Fragment frag = ListUtils.getItem(fragments, 1);
                    if (frag instanceof BaseIndexFragment) {
                        BaseIndexFragment fr = (BaseIndexFragment) frag;
                        fr.prepareForSelection();
                        fragment = ((FootBallIndexNoHotFragment) fr).getCurrentFragment();
                    }

                }

                // The inner list currently shown in the chosen page, if there is one, reloads in
                // TAB_LOADING mode.
                if (fragment instanceof BaseScoreListFragment) {
                    ((BaseScoreListFragment) fragment).onRefreshTypeChanged(LoadMode.TAB_LOADING);
                }

                LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    private void selectFilteredTab() {
        // The switch happens only once the pager has child views.
        if (viewPager.getChildCount() > 0) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Builds a name path such as 足球, then the strip title, then the inner tab name, joined by "-".
     * The strip title is left out when the strip is hidden. The result is empty when the views are
     * not bound yet.
     */
    public String getCurrentPageName() {
        List<String> categories = new ArrayList<>();
        categories.add("足球");

        if (tabLayout == null) {
            return "";
        }

        if (tabLayout.getVisibility() == View.VISIBLE) {
            int tabIndex = tabLayout.getCurrentTab();
            CharSequence tabName = tabLayout.getTitleView(tabIndex).getText();
            categories.add(tabName.toString());

            int fragmentIndex = viewPager.getCurrentItem();
            Fragment fragment = fragments.get(fragmentIndex);

            // Both pages pass this test, since the no-hot page extends FootballIndexFragment.
            if (fragment instanceof FootballIndexFragment) {
                FootballIndexFragment indexFragment = (FootballIndexFragment) fragment;
                String fragmentTabName = indexFragment.getCurrentTabName();
                categories.add(fragmentTabName);
            }

            return StringUtils.join(separator, categories);
        } else {

            int fragmentIndex = viewPager.getCurrentItem();
            Fragment fragment = fragments.get(fragmentIndex);

            if (fragment instanceof FootballIndexFragment) {
                FootballIndexFragment indexFragment = (FootballIndexFragment) fragment;
                String fragmentTabName = indexFragment.getCurrentTabName();
                categories.add(fragmentTabName);
            }
            return StringUtils.join(separator, categories);

        }
    }

    public boolean isNoHotTabSelected() {
        // Reports false when the strip is missing or hidden. Otherwise it reports whether the
        // pager is on the no-hot page.
        boolean isPrivateNoHotTabEnabled = tabLayout != null && tabLayout.getVisibility() == View.VISIBLE;
        if (!isPrivateNoHotTabEnabled) {
            return false;
        }

        Fragment selected = fragments.get(viewPager.getCurrentItem());
        return selected instanceof FootBallIndexNoHotFragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.geg;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // Tabs are built from the current list right below, so any pending refresh request is
        // cleared first.
        LeagueTabManager.instance.setNeedsRefresh(false);

        fragments.add(FootballIndexFragment.newInstance());
        fragments.add(FootBallIndexNoHotFragment.newInstance2());

        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // The pager must already have its adapter and page 0 selected before the strip and its
        // listener are set up.
        selectFirstTab();
        setupTabs();

    }

    @Override
    protected void findViews() {
        tabLayout = getView().findViewById(IdRes.q9s);
        viewPager = getView().findViewById(IdRes.q9b);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls showGuide on every resume; showGuide decides from the stored flag whether anything
        // shows.
        showGuide();
        ClickTracker.INSTANCE.track(tabLayout);

        if (LeagueTabManager.instance.needsRefresh()) {
            LeagueTabManager.instance.setNeedsRefresh(false);

            // A null adapter means loadData has not run, and the refresh is dropped because the
            // flag was already cleared.
            if (adapter != null) {
                leagueTabs = getLeagueTabs();

                if (ListUtils.isEmpty(leagueTabs)) {
                    tabLayout.setVisibility(View.GONE);
                    tabLayout.getDrawingCache();
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    com.flyco.tablayout.SlidingTabLayoutFork.setTitles(tabLayout, LeagueTabManager.instance.toTitles(leagueTabs));
                }

                // After titles change, both strip and pager go back to position 0 so they agree.
                // The selected-tab LiveData is not republished here.
                tabLayout.setCurrentTab(0);
                viewPager.setCurrentItem(0);

            }

        }
    }

    private List<ScoreLeagueTabBean> getLeagueTabs() {
        return LeagueTabManager.instance.getTabList();
    }

    public static MatchTopFootballLeagueFragment newInstance() {
        return new MatchTopFootballLeagueFragment();
    }

    private void selectFirstTab() {
        viewPager.setCurrentItem(0);
    }
}
