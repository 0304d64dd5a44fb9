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
    static final String BUILD_RECORD_TEXT_PATH = "/app/materialAna/buildRecordText";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<SpaceAnalysisBean> analysisLiveData = new LiveDataWrap<>();
    public LiveDataWrap<SpannableStringBuilder> headerLiveData = new LiveDataWrap<>();

    public MaterialAnaVM(@NonNull Application application) {
        super(application);
    }

    public void loadAnalysis(List<String> p0, String p1) {
        Map<String, Object> params = new HashMap<>();
        params.put("p1", p1);
        addDisposable(api.queryEntity(true, params, LOAD_ANALYSIS_PATH, SpaceAnalysisBean.class)
                .subscribe(data -> analysisLiveData.setData(data),
                        (ErrorConsumer) error -> analysisLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadUserStats(String p0) {
        Map<String, Object> params = new HashMap<>();
        params.put("p0", p0);
        addDisposable(api.queryEntity(true, params, LOAD_USER_STATS_PATH, SpaceAnalysisBean.class)
                .subscribe(data -> analysisLiveData.setData(data),
                        (ErrorConsumer) error -> analysisLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public CharSequence buildRecordText(String winCount, String drawCount, String lostCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("winCount", winCount);
        params.put("drawCount", drawCount);
        params.put("lostCount", lostCount);
        addDisposable(api.queryEntity(false, params, BUILD_RECORD_TEXT_PATH, String.class)
                .subscribe(data -> { }, (ErrorConsumer) error -> { }));
        return null;
    }
}
