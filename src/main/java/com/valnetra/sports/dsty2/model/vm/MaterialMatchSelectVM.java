/*
 * Asks the server for one integer status for a user and posts it to statusResult. On failure it
 * posts -1 as data instead of an error, so observers always get a value and never an error state.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Match selection for publishing material: whether the user may publish.
 */
public class MaterialMatchSelectVM extends BaseViewModel {
    static final String LOAD_MATCHES_PATH = "/app/materialMatchSelect/loadMatches";

    private final ApiClient api = new ApiClient();
    /**
     * Holds the server's status, or -1 after a failed request.
     */
    public LiveDataWrap<Integer> statusResult = new LiveDataWrap<>();

    public MaterialMatchSelectVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatches(String userId) {
        Map<String, Object> params = new HashMap<>();
        // The user id is the only param and is sent as given.
        params.put("userId", userId);
        addDisposable(api.queryEntity(true, params, LOAD_MATCHES_PATH, Integer.class)
                .subscribe(data -> statusResult.setData(data),
                        // a failed load leaves the status unknown (-1): the next publish tap asks again
                        (ErrorConsumer) error -> statusResult.setData(-1)));
    }
}
