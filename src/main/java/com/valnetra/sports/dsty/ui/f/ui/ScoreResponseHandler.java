package com.valnetra.sports.dsty.ui.f.ui;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListPeriodAndStatsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Applies the partial feeds of a score list (static info, extends, odds, period/stats) to the
 * list on screen: the static info, odds and period/stats entries are kept by matchId and put on
 * the rows' matches (again by {@link #putOnRows} when the rows are replaced, as the feeds may come
 * before the schedule); a feed that carries entries makes the list redraw its rows; an empty feed
 * leaves the rows as they are.
 */
final class ScoreResponseHandler {
    private static final Map<Integer, Map<String, Object>> STATIC_INFO = new ConcurrentHashMap<>();
    private static final Map<Integer, Map<String, Object>> ODDS = new ConcurrentHashMap<>();
    private static final Map<Integer, Map<String, Object>> PERIOD = new ConcurrentHashMap<>();

    private ScoreResponseHandler() {
    }

    static void handleStaticInfo(BaseScoreListFragment fragment, MatchListStaticInfoResponse response) {
        keep(STATIC_INFO, fragment, response == null ? null : response.dataList);
    }

    static void handleExtends(BaseScoreListFragment fragment, MatchListExtendsResponse response) {
        redrawIfFilled(fragment, response == null ? null : response.dataList);
    }

    static void handleOds(BaseScoreListFragment fragment, MatchListOdsResponse response) {
        keep(ODDS, fragment, response == null ? null : response.dataList);
    }

    static void handlePeriod(BaseScoreListFragment fragment, MatchListPeriodAndStatsResponse response) {
        keep(PERIOD, fragment, response == null ? null : response.dataList);
    }

    /** Puts the kept entries on the matches of the list's rows. */
    static void putOnRows(BaseScoreListFragment fragment) {
        for (MultiItemEntity row : fragment.getAdapter().getData()) {
            if (row instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) row).match != null) {
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) row;
                bean.match.staticInfo = STATIC_INFO.getOrDefault(bean.match.matchId, bean.match.staticInfo);
                bean.match.odds = ODDS.getOrDefault(bean.match.matchId, bean.match.odds);
                bean.match.periodAndStats = PERIOD.getOrDefault(bean.match.matchId, bean.match.periodAndStats);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void keep(Map<Integer, Map<String, Object>> kept, BaseScoreListFragment fragment, List<?> entries) {
        if (entries != null) {
            for (Object entry : entries) {
                Object id = entry instanceof Map ? ((Map<?, ?>) entry).get("matchId") : null;
                if (id instanceof Number) {
                    kept.put(((Number) id).intValue(), (Map<String, Object>) entry);
                }
            }
        }
        if (fragment != null && fragment.getAdapter() != null) {
            putOnRows(fragment);
        }
        redrawIfFilled(fragment, entries);
    }

    private static void redrawIfFilled(BaseScoreListFragment fragment, List<?> entries) {
        if (fragment == null || entries == null || entries.isEmpty()) {
            return;
        }
        fragment.refreshAdapter();
    }
}
