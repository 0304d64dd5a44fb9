/*
 * Shows team score rankings, one tab per esports game enabled by feature flags, in the fixed order
 * DOTA, CS, LOL, KOG. initView binds the pager and tab strip and then builds the tabs. Each tab is
 * a ranking fragment created with that game's code. The back button finishes the screen.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager;
import com.valnetra.sports.dsty3.base.BaseESportsActivity;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;
import com.valnetra.sports.dsty3.ui.fragment.CompetitionTeamScoreRankingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import x7.FeatureFlags;

@Route(path = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY")
public class BindRealInfoReplacePhoneActivity extends BaseESportsActivity {

    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * Titles are index-aligned with the fragment list built in initTabs; the tab strip shows them
     * in that order.
     */
    private final List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_team_score_ranking;
    }

    /**
     * Each enabled flag appends a title and its fragment together, so both lists stay the same
     * length and order.
     */
    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        if (FeatureFlags.isDotaEnabled()) {
            tabTitles.add(MatchEnum.DOTA.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.DOTA.code));
        }
        if (FeatureFlags.isCsEnabled()) {
            tabTitles.add(MatchEnum.CS.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.CS.code));
        }
        if (FeatureFlags.isLolEnabled()) {
            tabTitles.add(MatchEnum.LOL.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.LOL.code));
        }
        if (FeatureFlags.isKogEnabled()) {
            tabTitles.add(MatchEnum.KOG.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.KOG.code));
        }

        // If no game is enabled, the method returns and the pager is left without an adapter.
        if (tabTitles.isEmpty() || fragments.isEmpty() || tabTitles.size() != fragments.size()) {
            return;
        }

        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragments));
        // Keeping as many offscreen pages as there are tabs keeps every ranking fragment alive
        // when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
    }

    @Override
    protected void registerEvents() {

    }

    @Override
    protected void initView() {
        viewPager = (NoScrollViewPager) bindView(IdRes.view_pager);
        tabLayout = (SlidingTabLayout) bindView(IdRes.tab_layout);
        // Runs after both views are bound, because initTabs uses them.
        initTabs();
    }

    @Override
    protected void setupStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(getBarColor())
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindListeners() {
        findViewById(IdRes.iv_back).setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViewModels() {

    }
}
