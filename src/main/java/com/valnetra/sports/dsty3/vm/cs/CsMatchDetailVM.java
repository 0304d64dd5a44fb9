package com.valnetra.sports.dsty3.vm.cs;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.cs.CsLogData;
import com.valnetra.sports.dsty3.model.cs.CsMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CS match detail: the round log and the maps.
 */
public class CsMatchDetailVM extends BaseViewModel {
    static final String LOAD_LOG_PATH = "/app/csMatchDetail/loadLog";
    static final String LOAD_MAPS_PATH = "/app/csMatchDetail/loadMaps";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<CsLogData>> logData = new LiveDataWrap<>();
    public LiveDataWrap<List<CsMap>> mapData = new LiveDataWrap<>();

    public CsMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadLog(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        addDisposable(api.queryEntityList(true, params, LOAD_LOG_PATH, CsLogData.class)
                .subscribe(data -> logData.setData(data),
                        (ErrorConsumer) error -> logData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadMaps(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        addDisposable(api.queryEntityList(true, params, LOAD_MAPS_PATH, CsMap.class)
                .subscribe(data -> mapData.setData(data),
                        (ErrorConsumer) error -> mapData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
