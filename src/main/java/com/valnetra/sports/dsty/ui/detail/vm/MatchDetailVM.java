package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.ui.f.bean.MatchEventListResponse;
import java.util.HashMap;
import java.util.Map;

/**
 * Events of a match.
 */
public class MatchDetailVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();
    public LiveDataWrap<MatchEventListResponse> matchEvents = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }
}
