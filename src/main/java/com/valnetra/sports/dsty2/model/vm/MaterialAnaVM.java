/*
 * Loads analyst statistics for the material page and publishes them through two LiveDataWrap
 * holders. Each load builds a parameter map, calls ApiClient.queryEntity on a fixed path, and
 * registers the subscription through addDisposable. On success it sets data on the holder, and on
 * failure it sets the error code and message on that same holder. buildRecordText is a separate
 * pure helper that formats win, draw and loss counts.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import android.text.SpannableStringBuilder;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty2.model.entity.SpaceAnalysisBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Analyst statistics of the material page: analysis and header.
 */
public class MaterialAnaVM extends BaseViewModel {
    static final String LOAD_ANALYSIS_PATH = "/app/materialAna/loadAnalysis";
    static final String LOAD_USER_STATS_PATH = "/app/materialAna/loadUserStats";

    /**
     * One client per view model instance, shared by both loads.
     */
    private final ApiClient api = new ApiClient();
    public LiveDataWrap<SpaceAnalysisBean> analysisLiveData = new LiveDataWrap<>();
    public LiveDataWrap<SpannableStringBuilder> headerLiveData = new LiveDataWrap<>();

    public MaterialAnaVM(@NonNull Application application) {
        super(application);
    }

    /** The statistics of the authors over the period (e.g. "WEEK"). */
    public void loadAnalysis(List<String> userIds, String dateRange) {
        Map<String, Object> params = new HashMap<>();
        // The ids are joined with commas into one string, so ["a","b"] is sent as "a,b"; an empty
        // list sends an empty string.
        params.put("userIds", android.text.TextUtils.join(",", userIds));
        params.put("dateRange", dateRange);
        // The response is mapped to SpaceAnalysisBean; the cast to ErrorConsumer selects the error
        // handler that exposes getErrorCode and getErrorMsg.
        addDisposable(api.queryEntity(true, params, LOAD_ANALYSIS_PATH, SpaceAnalysisBean.class)
                .subscribe(data -> analysisLiveData.setData(data),
                        (ErrorConsumer) error -> analysisLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The author's record line for the page header. */
    public void loadUserStats(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The server's plain string is wrapped in a SpannableStringBuilder to match the holder's
        // type; no spans are added here.
        addDisposable(api.queryEntity(true, params, LOAD_USER_STATS_PATH, String.class)
                .subscribe(data -> headerLiveData.setData(new SpannableStringBuilder(data)),
                        (ErrorConsumer) error -> headerLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** "3胜1平2负" from the counts. */
    public CharSequence buildRecordText(String winCount, String drawCount, String lostCount) {
        // Example: counts "3", "" and null give "3胜0平0负", because zero turns empty or null into
        // "0".
        return zero(winCount) + "胜" + zero(drawCount) + "平" + zero(lostCount) + "负";
    }

    /**
     * Returns the count unchanged unless it is null or empty; non-numeric text passes through as
     * is.
     */
    private static String zero(String count) {
        return android.text.TextUtils.isEmpty(count) ? "0" : count;
    }
}
