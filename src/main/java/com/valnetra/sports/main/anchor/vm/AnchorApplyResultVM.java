/*
 * Requests the user's anchor application result from one endpoint and publishes it through
 * applyResultData for observers.
 */
package com.valnetra.sports.main.anchor.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Review result of the user's anchor application.
 */
public class AnchorApplyResultVM extends BaseViewModel {
    static final String LOAD_APPLY_RESULT_PATH = "/app/anchorApplyResult/loadApplyResult";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<String> applyResultData = new LiveDataWrap<>();

    public AnchorApplyResultVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends an empty parameter map; a reply goes to setData, a failure to setError with the
     * error's code and message, and the subscription is registered through addDisposable.
     */
    public void loadApplyResult() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, LOAD_APPLY_RESULT_PATH, String.class)
                .subscribe(data -> applyResultData.setData(data),
                        (ErrorConsumer) error -> applyResultData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
