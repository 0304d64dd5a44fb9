/*
 * Loads a match's odds. The server reply is taken as a JSON string and parsed into a map from
 * odds-type key to its list of MatchIndex, which is posted to indexData. Each call fetches either
 * full time or half time, chosen by half.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.data.MatchIndex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Odds (index) of a match, keyed by odds type (handicap, European, over/under, corners), full time
 * or half time.
 */
public class IndexVM extends BaseViewModel {
    static final String INDEX_PATH = "/app/match/index";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<Map<String, List<MatchIndex>>> indexData = new LiveDataWrap<>();

    public IndexVM(@NonNull Application application) {
        super(application);
    }

    public void loadIndex(String matchId, boolean matchLiving, boolean half) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("living", matchLiving);
        params.put("half", half);
        // The body is requested as a raw string so the map type can be parsed with a Gson
        // TypeToken in the next step.
        addDisposable(api.queryEntity(true, params, INDEX_PATH, String.class)
                .map(json -> {
                    Map<String, List<MatchIndex>> map = new Gson().fromJson(json,
                            new TypeToken<Map<String, List<MatchIndex>>>() {
                            }.getType());
                    // Gson returns null for empty input, so that case posts an empty map. A parse
                    // exception thrown inside map ends the stream and goes to the error consumer.
                    return map == null ? new HashMap<String, List<MatchIndex>>() : map;
                })
                .subscribe(data -> indexData.setData(data),
                        (ErrorConsumer) error -> indexData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
