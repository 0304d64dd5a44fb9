/*
 * Fetches the activity-centre banner list from LOAD_BANNERS_PATH and publishes the outcome through
 * bannerResult: the list on success, or the error code and message on failure. The request's
 * subscription is handed to BaseViewModel through addDisposable.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banners of the activity centre.
 */
public class ActiveCenterVM extends BaseViewModel {
    static final String LOAD_BANNERS_PATH = "/app/activity/banners";

    /**
     * Created per view model, one client per instance.
     */
    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<CommonBannerInfo>> bannerResult = new LiveDataWrap<>();

    public ActiveCenterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends an empty parameter map. Each call starts a new request, so when calls overlap,
     * whichever request finishes last sets bannerResult.
     */
    public void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntityList(true, params, LOAD_BANNERS_PATH, CommonBannerInfo.class)
                .subscribe(data -> bannerResult.setData(data),
                        (ErrorConsumer) error -> bannerResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
