package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.api.data.TeamDataTracking;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data tracking of football matches: primaryTrackingData holds the tracking of given matches
 * (e.g. the followed ones), secondaryTrackingData that of the match ids set with setMatchIds
 * (empty ids let the server choose).
 */
public class FootballMatchOutsVM extends BaseViewModel {
    static final String TRACKING_PATH = "/app/match/football/dataTracking";

    private final ApiClient api = new ApiClient();
    public MutableLiveData<TeamDataTracking> primaryTrackingData = new MutableLiveData<>();
    public MutableLiveData<TeamDataTracking> secondaryTrackingData = new MutableLiveData<>();

    public FootballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    /** Loads the tracking of the given matches into primaryTrackingData. */
    public void requestMatchIds(List<Integer> matchIds) {
        load(matchIds, primaryTrackingData);
    }

    /** Loads the tracking of the given matches into secondaryTrackingData. */
    public void setMatchIds(List<Integer> matchIds) {
        load(matchIds, secondaryTrackingData);
    }

    private void load(List<Integer> matchIds, MutableLiveData<TeamDataTracking> target) {
        StringBuilder ids = new StringBuilder();
        for (Integer id : matchIds == null ? new ArrayList<Integer>() : matchIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("matchIds", ids.toString());
        addDisposable(api.queryEntity(true, params, TRACKING_PATH, TeamDataTracking.class)
                .subscribe(target::setValue, (ErrorConsumer) error -> target.setValue(null)));
    }
}
