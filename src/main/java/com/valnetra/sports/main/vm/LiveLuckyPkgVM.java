/*
 * A view model for the live room's lucky-packet overlay that only passes the Application to
 * BaseViewModel and creates an ApiClient; it declares no requests, LiveData or other state of its
 * own.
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
 * Lucky-packet overlay of a live room.
 */
public class LiveLuckyPkgVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();

    public LiveLuckyPkgVM(@NonNull Application application) {
        super(application);
    }
}
