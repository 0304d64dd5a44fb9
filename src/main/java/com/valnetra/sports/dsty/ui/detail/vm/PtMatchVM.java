package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.api.data.PtMatchBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.Map;

/**
 * AI prediction of one match: the prediction itself (for members; the server answers an error code
 * otherwise), its analysis, and the read state of the AI notice.
 */
public class PtMatchVM extends BaseViewModel {
    static final String DETAIL_PATH = "/app/match/pt/detail";
    static final String ANALYSIS_PATH = "/app/match/pt/analysis";
    static final String AI_STATUS_PATH = "/app/match/pt/aiStatus";

    private final ApiClient api = new ApiClient();
    /** The prediction of the match (loadMatchDetail). */
    public final LiveDataWrap<PtMatchBean> matchData = new LiveDataWrap<>();
    /** The analysis of the match (loadAnalysis). */
    public final LiveDataWrap<PtMatchBean> detailData = new LiveDataWrap<>();
    /** Answer of marking the AI notice as read, after the analysis was shown. */
    public final LiveDataWrap<String> aiStatusData = new LiveDataWrap<>();

    public PtMatchVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatchDetail(String matchId) {
        addDisposable(api.queryEntity(true, params(matchId), DETAIL_PATH, PtMatchBean.class)
                .subscribe(matchData::setData,
                        (ErrorConsumer) error -> matchData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadAnalysis(String matchId) {
        addDisposable(api.queryEntity(true, params(matchId), ANALYSIS_PATH, PtMatchBean.class)
                .subscribe(data -> {
                            detailData.setData(data);
                            markAiRead(matchId);
                        },
                        (ErrorConsumer) error -> detailData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    private void markAiRead(String matchId) {
        addDisposable(api.queryEntity(false, params(matchId), AI_STATUS_PATH, String.class)
                .subscribe(aiStatusData::setData,
                        (ErrorConsumer) error -> aiStatusData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    private static Map<String, Object> params(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        return params;
    }
}
