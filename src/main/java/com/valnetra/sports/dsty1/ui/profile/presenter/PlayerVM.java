/*
 * Fetches a club's squad for one season as PlayerStat entries and posts either the list or the
 * error to playerList. Both ids go into the request exactly as given, with no checks. A repeat
 * call starts another request and adds another subscription.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.profile.data.PlayerStat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Players of a club season with their statistics.
 */
public class PlayerVM extends BaseViewModel {
    static final String REQUEST_DATA_PATH = "/app/player/requestData";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<PlayerStat>> playerList = new LiveDataWrap<>();

    public PlayerVM(@NonNull Application application) {
        super(application);
    }

    public void requestData(String teamId, String seasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        // The ErrorConsumer cast makes the second lambda the error handler, giving it an error
        // object whose code and message are passed on to setError.
        addDisposable(api.queryEntityList(true, params, REQUEST_DATA_PATH, PlayerStat.class)
                .subscribe(data -> playerList.setData(data),
                        (ErrorConsumer) error -> playerList.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
