/*
 * Hosts one tab and one pager page per game of a match. onPreInit reads the match, page type and
 * selected battle id from the arguments that newInstance stores, and loadData copies the match's
 * battle ids into battleIds. loadBattleTabs then turns that list into titled tabs with one child
 * fragment each, chosen by page type. Each MATCH_TIME_REFRESH event runs BattleIdsSyncTask, which
 * re-syncs battleIds from matchInfo and calls loadBattleTabs again only if they changed. matchInfo
 * and battleIds are package-visible so that task can reach them.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.model.MatchStatus;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;
import com.valnetra.sports.dsty3.ui.fragment.cs.CsOutsSubESportsFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import app.resource.IdRes;
import app.resource.LayoutRes;

import app.util.NumberFormatUtils;

import util.BattleIdUtils;

import async.AsyncRunner;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/DOTA_OUTS_FRAGMENT")
public class DotaOutsESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;

    MatchInfo matchInfo;
    private String pageType;
    private String battleId;
    private final List<String> tabTitles = new ArrayList<>();
    private final List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Working copy of the match's battle ids; tab i and page i both stand for battleIds.get(i).
     */
    final List<String> battleIds = new ArrayList<>();

    /**
     * Returns null for an unset or unknown page type. The DOTA, LOL and KOG outs types share one
     * page class, while CS outs and the two battle types use their own.
     */
    private Fragment getPageFragment(int index) {
        if (TextUtils.isEmpty(pageType)) {
            return null;
        }
        switch (pageType) {
            case "DOTA_OUTS":
            case "LOL_OUTS":
            case "KOG_OUTS":
                return DotaOutsSubESportsFragment.newInstance(matchInfo, index);
            case "CS_OUTS":
                return CsOutsSubESportsFragment.newInstance(matchInfo, index);
            case "DOTA_BATTLE":
            case "LOL_BATTLE":
                return DotaBattleSubESportsFragment.newInstance(matchInfo, index);
        }
        return null;
    }


    /**
     * An empty id list shows the empty state and hides the tab strip instead of building any
     * pages.
     */
    final void loadBattleTabs() {
        if (battleIds == null || battleIds.isEmpty()) {
            showEmptyState();
            tabLayout.setVisibility(View.GONE);
            return;
        }

        // If the data is available, show it.
        showPlaceholderContent();
        tabLayout.setVisibility(View.VISIBLE);
        tabTitles.clear();
        pageFragments.clear();
        int activeIndex = -1;
        for (int i = 0; i < battleIds.size(); i++) {
            // Titles are 1-based, so the game at index 0 gets the number 1 through
            // NumberFormatUtils.
            tabTitles.add("第" + NumberFormatUtils.toChineseNumber(i + 1) + "局");
            Fragment fragment = getPageFragment(i);
            if (fragment != null) {
                pageFragments.add(fragment);
            }
            // If several ids match battleId, the last match wins.
            if (BattleIdUtils.same(battleId, battleIds.get(i))) {
                activeIndex = i;
            }
        }
        // Tabs and pages must pair one to one. If the page type produced no fragment for some
        // game, the sizes differ and no adapter is set.
        if (tabTitles.isEmpty() || pageFragments.isEmpty() || tabTitles.size() != pageFragments.size()) {
            return;
        }
        // Up to five tabs share the width equally.
        if (tabTitles.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), pageFragments));
        // The limit equals the page count, so every game page stays alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(pageFragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {

            }

            @Override
            public void onTabReselect(int index) {
                ClickTracker.holder.trackClick();
            }
        });
        // Without a matching battle id, live, finished or cancelled matches open on the last game.
        MatchStatus status = MatchStatus.typeOfValue(matchInfo.getStatus());
        // Example: with three games, no matching id and a FINISH status, item 2 opens; with a
        // matching id at index 1, item 1 opens.
        if (activeIndex == -1) {
            if (status == MatchStatus.MATCHING || status == MatchStatus.FINISH || status == MatchStatus.CANCEL) {
                viewPager.setCurrentItem(pageFragments.size() - 1);
            } else {
                // Otherwise the first game is shown.
                viewPager.setCurrentItem(0);
            }
        } else {
            viewPager.setCurrentItem(activeIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_dota_outs;
    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        // Without arguments, matchInfo and pageType stay null, and loadData then returns before
        // touching either of them.
        if (args == null) {
            return;
        }
        matchInfo = (MatchInfo) args.getSerializable("MATCH_INFO");
        pageType = args.getString("MATCH_PAGE_TYPE");
        battleId = args.getString("MATCH_BATTLE_ID");
        if (matchInfo == null) {
            // A missing match becomes an empty MatchInfo, so later getters are called on a real
            // object.
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void loadData() {
        // With no page type no tabs are built, since getPageFragment could not create any page.
        if (TextUtils.isEmpty(pageType)) {
            return;
        }
        battleIds.clear();
        if (matchInfo.getBattleIds() != null) {
            battleIds.addAll(matchInfo.getBattleIds());
        }
        loadBattleTabs();
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById2(IdRes.tab_layout);
        viewPager = findViewById2(IdRes.view_pager);
        placeholderView = findViewById2(IdRes.placeholder_view);
    }

    @Override
    protected void loadData5() {

    }

    private void onTimeRefresh(Boolean b) {
        // The task never reads the false flag it is given.
        AsyncRunner.execute(new BattleIdsSyncTask(this, false));
    }

    /**
     * The argument keys must match the ones onPreInit reads.
     */
    public static DotaOutsESportsFragment newInstance(MatchInfo i, String t, String b) {
        DotaOutsESportsFragment fragment = new DotaOutsESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", i);
        args.putString("MATCH_PAGE_TYPE", t);
        args.putString("MATCH_BATTLE_ID", b);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewsReady() {
        // The observer is tied to this fragment's lifecycle, so the events stop reaching it along
        // with that lifecycle.
        LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class).observe(this, this::onTimeRefresh);
    }

}
