/*
 * Football index page without the hot tab, showing up to four child score lists, each behind its
 * own feature flag. createFragments and createTitles test the flags in the same order, so position
 * i in one list always matches position i in the other. Each child is built with true, which turns
 * on league filtering in that child's arguments.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

import features.FootballFeatures;

public class FootBallIndexNoHotFragment extends FootballIndexFragment {

    @Override
    public boolean isHotTabHidden() {
        return true;
    }

    @Override
    protected List<BaseScoreListFragment> createFragments() {
        // The index passed to each child is a fixed code, not its position. If the all tab is off,
        // the ongoing fragment sits at position 0 but still gets 1. Schedule and result use the
        // same class and differ only by codes 2 and 3.
        List<BaseScoreListFragment> datas = new ArrayList<>();
        if (FootballFeatures.isAllTabEnabled()) {
            datas.add(AllFootballFragment.newFilterInstance(0, true));
        }
        if (FootballFeatures.isOngoingTabEnabled()) {
            datas.add(GoingFootballFragment.newInstance(1, true));
        }
        if (FootballFeatures.isScheduleTabEnabled()) {
            datas.add(OtherFootballFragment.newFilterInstance(2, true));
        }
        if (FootballFeatures.isResultTabEnabled()) {
            datas.add(OtherFootballFragment.newFilterInstance(3, true));
        }
        return datas;
    }

    /**
     * 创建标题
     */
    @Override
    protected List<String> createTitles() {
        // Must add titles under the same flags and in the same order as createFragments, or tab
        // labels drift from their pages.
        ArrayList<String> titles = new ArrayList<>();
        if (FootballFeatures.isAllTabEnabled()) {
            titles.add("完整");
        }
        if (FootballFeatures.isOngoingTabEnabled()) {
            titles.add("进行中");
        }
        if (FootballFeatures.isScheduleTabEnabled()) {
            titles.add("赛程");
        }
        if (FootballFeatures.isResultTabEnabled()) {
            titles.add("赛果");
        }
        return titles;
    }

    public static FootBallIndexNoHotFragment newInstance2() {
        return new FootBallIndexNoHotFragment();
    }
}
