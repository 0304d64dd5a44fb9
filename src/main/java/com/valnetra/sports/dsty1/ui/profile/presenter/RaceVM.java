/*
 * Fetches a club's match agenda for one season as ClubSeasonAgendaBean entries and posts either
 * the list or the error to agendaList. The team and season ids go into the request unchanged. Each
 * call adds a new subscription to the base view model through addDisposable.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.profile.data.ClubSeasonAgendaBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Club schedule (agenda) of a season.
 */
public class RaceVM extends BaseViewModel {
    static final String REQUEST_DATA_PATH = "/app/race/requestData";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<ClubSeasonAgendaBean>> agendaList = new LiveDataWrap<>();

    public RaceVM(@NonNull Application application) {
        super(application);
    }

    public void requestData(String teamId, String seasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        // The bean class is passed so the reply comes back as a list of that type, matching
        // agendaList; the ErrorConsumer cast routes failures to setError.
        addDisposable(api.queryEntityList(true, params, REQUEST_DATA_PATH, ClubSeasonAgendaBean.class)
                .subscribe(data -> agendaList.setData(data),
                        (ErrorConsumer) error -> agendaList.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
