/*
 * Loads a match's line-up by match id into lineupData. A failed request posts the error code and
 * message to lineupData instead of data. getLineupData returns the same object as the public
 * field.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.data.MatchLineup;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Line-up of a match.
 */
public class MatchBattleArrayVM extends BaseViewModel {
    static final String LOAD_LINEUP_PATH = "/app/matchBattleArray/loadLineup";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<MatchLineup> lineupData = new LiveDataWrap<>();

    public MatchBattleArrayVM(@NonNull Application application) {
        super(application);
    }

    public void loadLineup(int matchId) {
        Map<String, Object> params = new HashMap<>();
        // The only parameter is the match id, sent as an int.
        params.put("matchId", matchId);
        addDisposable(api.queryEntity(true, params, LOAD_LINEUP_PATH, MatchLineup.class)
                .subscribe(data -> lineupData.setData(data),
                        (ErrorConsumer) error -> lineupData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public LiveDataWrap<MatchLineup> getLineupData() {
        return lineupData;
    }
}
