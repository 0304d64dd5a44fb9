package com.valnetra.sports.main.anchor.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import callback.ApiCallback;

/**
 * Matches with anchors for the anchor schedule: the matches of a day for the current match type
 * (forward or back from the given time), and reserving or cancelling a match.
 */
public class MatchInfoVM extends BaseViewModel {
    static final String MATCHES_PATH = "/app/anchor/matches";
    static final String APPOINT_PATH = "/app/anchor/match/appoint";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MatchInfo>> matchesLiveData = new LiveDataWrap<>();
    private int matchType;

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /** Matches of the day of time (epoch ms); earlier loads the days before, refresh starts over. */
    public void loadMatches(long time, boolean earlier, boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        params.put("earlier", earlier);
        params.put("refresh", refresh);
        params.put("matchType", matchType);
        addDisposable(api.queryEntityList(true, params, MATCHES_PATH, MatchInfo.class)
                .subscribe(data -> matchesLiveData.setDataWithExtra(data, earlier),
                        (ErrorConsumer) error -> matchesLiveData.setErrorWithExtra(error.getErrorCode(), error.getErrorMsg(), earlier)));
    }

    /** Reserves (appointed false) or cancels (appointed true) the match. */
    public void appoint(boolean appointed, String matchId, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("cancel", appointed);
        addDisposable(api.queryEntity(false, params, APPOINT_PATH, String.class)
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The anchors' ids joined with commas. */
    public String joinAnchorIds(List<AnchorInfo2> anchors) {
        StringBuilder ids = new StringBuilder();
        if (anchors != null) {
            for (AnchorInfo2 anchor : anchors) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(anchor.getAnchorId());
            }
        }
        return ids.toString();
    }

    /** A match date "yyyy-MM-dd" (a longer date-time is cut to the day) in epoch ms; 0 if unreadable. */
    public long toMillis(String date) {
        if (date == null || date.length() < 10) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.substring(0, 10)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
