package com.valnetra.sports.dsty.ui.f.ui;

import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListPeriodAndStatsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;

import java.util.List;

/**
 * Applies the partial feeds of a score list (static info, extends, odds, period/stats) to the
 * list on screen: a feed that carries entries makes the list redraw its rows; an empty feed
 * leaves the rows as they are.
 */
final class ScoreResponseHandler {
    private ScoreResponseHandler() {
    }

    static void handleStaticInfo(BaseScoreListFragment fragment, MatchListStaticInfoResponse response) {
        redrawIfFilled(fragment, response == null ? null : response.dataList);
    }

    static void handleExtends(BaseScoreListFragment fragment, MatchListExtendsResponse response) {
        redrawIfFilled(fragment, response == null ? null : response.dataList);
    }

    static void handleOds(BaseScoreListFragment fragment, MatchListOdsResponse response) {
        redrawIfFilled(fragment, response == null ? null : response.dataList);
    }

    static void handlePeriod(BaseScoreListFragment fragment, MatchListPeriodAndStatsResponse response) {
        redrawIfFilled(fragment, response == null ? null : response.dataList);
    }

    private static void redrawIfFilled(BaseScoreListFragment fragment, List<?> entries) {
        if (fragment == null || entries == null || entries.isEmpty()) {
            return;
        }
        fragment.refreshAdapter();
    }
}
