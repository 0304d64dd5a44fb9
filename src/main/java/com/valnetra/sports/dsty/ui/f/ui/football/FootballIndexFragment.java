/*
 * Default football index page: it builds the child score lists and their titles from feature flags
 * and always adds a hot list. onCreate creates one live listener, registers it with
 * IndexPageHelper and the shared AppStateManager, then starts that manager. onDestroy unregisters
 * the same listener and stops the manager. FootBallIndexNoHotFragment extends this class and
 * replaces the two list builders but inherits this lifecycle wiring.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import android.os.Bundle;

import app.resources.IndexPageHelper;

import matchstate.AppStateManager;

import com.valnetra.sports.dsty.ui.f.ui.BaseIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

import live.FootballLiveListener;

import features.FootballFeatures;

/**
 * 足球首页
 */
public class FootballIndexFragment extends BaseIndexFragment {

    /**
     * Created in onCreate and kept so that onDestroy can remove the exact instance that was
     * registered.
     */
    private FootballLiveListener liveListener;

    @Override
    protected List<BaseScoreListFragment> createFragments() {
        // With every flag on, the order is complete, hot, ongoing, schedule, result, follow. Each
        // flag that is off removes one entry and shifts the later ones forward.
        List<BaseScoreListFragment> datas = new ArrayList<>();
        if (FootballFeatures.isAllTabEnabled()) {
            datas.add(AllFootballFragment.newFilterInstance(0, false));
        }
        // The hot list has no flag and is always present. Its code is 5, but it sits at position 0
        // or 1 depending on whether the all tab is enabled.
        datas.add(AllFootballFragment.newFilterInstance(5, false));
        if (FootballFeatures.isOngoingTabEnabled()) {
            datas.add(GoingFootballFragment.newInstance(1, false));
        }
        if (FootballFeatures.isScheduleTabEnabled()) {
            datas.add(OtherFootballFragment.newFilterInstance(2, false));
        }
        if (FootballFeatures.isResultTabEnabled()) {
            datas.add(OtherFootballFragment.newFilterInstance(3, false));
        }
        if (FootballFeatures.isFollowTabEnabled()) {
            datas.add(CollectionFootballFragment.newFilterInstance(4, false));
        }
        return datas;
    }

    /**
     * 创建标题
     */
    @Override
    protected List<String> createTitles() {
        // Mirrors createFragments entry for entry, including the unconditional hot title, so
        // titles and pages line up by position.
        ArrayList<String> titles = new ArrayList<>();
        if (FootballFeatures.isAllTabEnabled()) {
            titles.add("完整");
        }
        titles.add("热门");
        if (FootballFeatures.isOngoingTabEnabled()) {
            titles.add("进行中");
        }
        if (FootballFeatures.isScheduleTabEnabled()) {
            titles.add("赛程");
        }
        if (FootballFeatures.isResultTabEnabled()) {
            titles.add("赛果");
        }
        if (FootballFeatures.isFollowTabEnabled()) {
            titles.add("关注");
        }
        return titles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the hosting activity, so it has to be created here, after attachment, rather than
        // in a field initializer.
        liveListener = new FootballLiveListener(getActivity());
        IndexPageHelper.register(liveListener);
        AppStateManager.getInstance().addListener(liveListener);
        // Called only after the listener is added to both the helper and the manager.
        AppStateManager.getInstance().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of start() and the registrations in onCreate. It acts on the shared singletons.
        IndexPageHelper.unregister(liveListener);
        AppStateManager.getInstance().removeListener(liveListener);
        AppStateManager.getInstance().stop();
    }

    public static FootballIndexFragment newInstance() {
        return new FootballIndexFragment();
    }

    @Override
    protected int getPageType() {
        return 1;
    }

    @Override
    protected boolean isLeagueFilterEnabled() {
        // Whether league filtering is offered on this page depends on a feature flag rather than a
        // fixed value.
        return FootballFeatures.isLeagueFilterAllowed();
    }
}
