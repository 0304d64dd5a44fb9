/*
 * Loads a club's profile data with one request and publishes either the result or the error code
 * and message on datumData for observers. The request sends an empty parameter map, so it names no
 * club. Each call to requestData starts a new request and hands its subscription to the base view
 * model through addDisposable.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.profile.data.ClubDatumBean;
import java.util.HashMap;
import java.util.Map;

/**
 * Club profile data.
 */
public class ClubDatumVM extends BaseViewModel {
    static final String REQUEST_DATA_PATH = "/app/clubDatum/requestData";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<ClubDatumBean> datumData = new LiveDataWrap<>();

    public ClubDatumVM(@NonNull Application application) {
        super(application);
    }

    public void requestData() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, REQUEST_DATA_PATH, ClubDatumBean.class)
                .subscribe(data -> datumData.setData(data),
                        (ErrorConsumer) error -> datumData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
