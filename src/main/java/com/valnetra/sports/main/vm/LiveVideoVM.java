/*
 * A view model for an anchor's replay page that only passes the Application to BaseViewModel and
 * creates an ApiClient; it declares no requests, LiveData or other state of its own.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Recorded video (replay) page of an anchor.
 */
public class LiveVideoVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();

    public LiveVideoVM(@NonNull Application application) {
        super(application);
    }
}
