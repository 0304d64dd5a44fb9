/*
 * Asks the server for the sport id of a match and publishes it through sportIdResult, which
 * callers observe for the Integer or for the error code and message.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * The match shown beside a live room: its sport.
 */
public class LiveMatchDetailVM extends BaseViewModel {
    static final String FETCH_SPORT_ID_PATH = "/app/liveMatchDetail/fetchSportId";

    private final ApiClient api = new ApiClient();
    /**
     * Holds the outcome of the latest fetchSportId that finished, data or error.
     */
    public LiveDataWrap<Integer> sportIdResult = new LiveDataWrap<>();

    public LiveMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Calls that overlap all publish into the one sportIdResult, so the reply that arrives last
     * wins, even if it belongs to an earlier match.
     */
    public void fetchSportId(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        addDisposable(api.queryEntity(true, params, FETCH_SPORT_ID_PATH, Integer.class)
                .subscribe(data -> sportIdResult.setData(data),
                        (ErrorConsumer) error -> sportIdResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
