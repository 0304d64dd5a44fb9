/*
 * Fetches the statistics list of one tennis match and posts it, or the error code and message, to
 * statisticsData. The second constructor is for code that builds the view model itself: it ties
 * its lifetime to a LifecycleOwner by calling the base class's release when that owner is
 * destroyed.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.entity.TennisMatchStatisticsBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics of a tennis match.
 */
public class TennisMatchStatisticsVM extends BaseViewModel {
    static final String REQUEST_STATISTICS_PATH = "/app/tennisMatchStatistics/requestStatistics";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<TennisMatchStatisticsBean>> statisticsData = new LiveDataWrap<>();

    public TennisMatchStatisticsVM(@NonNull Application application) {
        super(application);
    }

    /** For a screen that creates this view model itself: it is released when the owner is destroyed. */
    public TennisMatchStatisticsVM(@NonNull Application application, LifecycleOwner owner, FragmentManager fragmentManager) {
        this(application);
        // A view model created with new is not kept in a ViewModelStore and is never cleared by
        // it, so this observer calls release instead when the owner reaches ON_DESTROY.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                release();
            }
        });
    }

    public void requestStatistics(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // queryEntityList parses the body as a list of the given class, unlike queryEntity in the
        // other view models.
        addDisposable(api.queryEntityList(true, params, REQUEST_STATISTICS_PATH, TennisMatchStatisticsBean.class)
                .subscribe(data -> statisticsData.setData(data),
                        (ErrorConsumer) error -> statisticsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
