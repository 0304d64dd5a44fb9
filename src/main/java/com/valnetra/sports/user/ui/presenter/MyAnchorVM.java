/*
 * Asks the server for the followed anchors that are live now and posts either the reply or the
 * error code and message into anchorsResult, which the screen observes. Each call sends a new
 * request and hands it to addDisposable.
 */
package com.valnetra.sports.user.ui.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.live.data.entity.AttentionLivingEntity;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Anchors followed by the user that are live now.
 */
public class MyAnchorVM extends BaseViewModel {
    static final String LOAD_ANCHORS_PATH = "/app/myAnchor/loadAnchors";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<AttentionLivingEntity> anchorsResult = new LiveDataWrap<>();

    public MyAnchorVM(@NonNull Application application) {
        super(application);
    }

    public void loadAnchors() {
        // The request carries no values of its own.
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, LOAD_ANCHORS_PATH, AttentionLivingEntity.class)
                .subscribe(data -> anchorsResult.setData(data),
                        (ErrorConsumer) error -> anchorsResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
