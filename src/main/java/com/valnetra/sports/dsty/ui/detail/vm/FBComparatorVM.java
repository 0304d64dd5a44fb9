/*
 * Loads three football comparison sets, each into its own LiveDataWrap: the recent record, the
 * goal distribution and the standings record. Every request starts from matchParams, so
 * setMatchInfo has to be called first. Otherwise the host, guest and league keys are missing and
 * the requests are sent without them. The three loads are independent and can be made in any
 * order.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.entity.GoalDistributeResult;
import com.valnetra.sports.baselib.api.entity.MatchTeamInfo;
import com.valnetra.sports.baselib.api.entity.TeamIntegralRecord;
import com.valnetra.sports.baselib.api.entity.TeamRecentRecord;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Football team comparison: goal distribution, recent record and standings record.
 */
public class FBComparatorVM extends BaseViewModel {
    static final String LOAD_RECENT_RECORD_PATH = "/app/fBComparator/loadRecentRecord";
    static final String LOAD_GOAL_DISTRIBUTE_PATH = "/app/fBComparator/loadGoalDistribute";
    static final String LOAD_INTEGRAL_RECORD_PATH = "/app/fBComparator/loadIntegralRecord";

    private final ApiClient api = new ApiClient();
    /**
     * Is set only through setMatchInfo and read on every load; until then it is null.
     */
    private MatchTeamInfo matchInfo;
    public LiveDataWrap<GoalDistributeResult> goalDistributeData = new LiveDataWrap<>();
    public LiveDataWrap<TeamRecentRecord> recentRecordData = new LiveDataWrap<>();
    public LiveDataWrap<TeamIntegralRecord> integralRecordData = new LiveDataWrap<>();

    public FBComparatorVM(@NonNull Application application) {
        super(application);
    }

    /**
     * p0, selected and selected2 are forwarded unchanged under those names, next to the team and
     * league keys.
     */
    public void loadRecentRecord(int p0, boolean selected, boolean selected2) {
        Map<String, Object> params = matchParams();
        params.put("p0", p0);
        params.put("selected", selected);
        params.put("selected2", selected2);
        addDisposable(api.queryEntity(true, params, LOAD_RECENT_RECORD_PATH, TeamRecentRecord.class)
                .subscribe(data -> recentRecordData.setData(data),
                        (ErrorConsumer) error -> recentRecordData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Adds only the p0 flag to the shared team and league keys.
     */
    public void loadGoalDistribute(boolean p0) {
        Map<String, Object> params = matchParams();
        params.put("p0", p0);
        addDisposable(api.queryEntity(true, params, LOAD_GOAL_DISTRIBUTE_PATH, GoalDistributeResult.class)
                .subscribe(data -> goalDistributeData.setData(data),
                        (ErrorConsumer) error -> goalDistributeData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Sends just the team and league keys, with no extra filter.
     */
    public void loadIntegralRecord() {
        Map<String, Object> params = matchParams();
        addDisposable(api.queryEntity(true, params, LOAD_INTEGRAL_RECORD_PATH, TeamIntegralRecord.class)
                .subscribe(data -> integralRecordData.setData(data),
                        (ErrorConsumer) error -> integralRecordData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The compared teams and their league, which every request names. */
    private Map<String, Object> matchParams() {
        // A new map on every call keeps one request's extra keys, such as p0, out of another
        // request.
        Map<String, Object> params = new HashMap<>();
        // With no matchInfo the map stays empty, and the request still goes out.
        if (matchInfo != null) {
            params.put("hostTeamId", matchInfo.getHostTeamId());
            params.put("guestTeamId", matchInfo.getGuestTeamId());
            params.put("leagueId", matchInfo.getLeagueId());
        }
        return params;
    }

    public void setMatchInfo(MatchTeamInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}
