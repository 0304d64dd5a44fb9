/*
 * Requests a player's statistics list and posts either the list or the error to dataList. The
 * request carries the player id given earlier through setPlayerId and the string from scope();
 * subclasses override scope() to narrow the competitions, and the base class returns total. The id
 * is read only when requestData builds the map, so setPlayerId must come first.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.profile.data.DataSubTotalBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics of a player split by competition.
 */
public class DataSubTotalVM extends BaseViewModel {
    static final String REQUEST_DATA_PATH = "/app/dataSubTotal/requestData";

    private final ApiClient api = new ApiClient();
    /**
     * Null until setPlayerId runs; a request made before that puts a null playerId into the map,
     * which HashMap accepts.
     */
    private String playerId;
    public LiveDataWrap<List<DataSubTotalBean>> dataList = new LiveDataWrap<>();

    public DataSubTotalVM(@NonNull Application application) {
        super(application);
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    /** Which competitions the statistics cover: "total", "league" or "cup". */
    protected String scope() {
        return "total";
    }

    public void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("scope", scope());
        addDisposable(api.queryEntityList(true, params, REQUEST_DATA_PATH, DataSubTotalBean.class)
                .subscribe(data -> dataList.setData(data),
                        (ErrorConsumer) error -> dataList.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
