/*
 * Loads the current user's invites for one live-room activity into inviteData and claims an
 * invite's reward. The activity comes from bannerInfo, which callers set through setBannerInfo
 * before calling loadInvites. Claim results go straight to the caller's ApiCallback rather than
 * into LiveData.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import callback.ApiCallback;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invitation rewards of a live-room activity: the invites of the current user and claiming a reward.
 */
public class LiveActivitiesInviteVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();
    /**
     * The activity whose invites are loaded; null until setBannerInfo is called.
     */
    private CommonBannerInfo bannerInfo;
    /**
     * Observers get either the invite list or the error code and message of the last loadInvites.
     */
    public LiveDataWrap<List<LiveActivitiesInvite>> inviteData = new LiveDataWrap<>();

    public LiveActivitiesInviteVM(@NonNull Application application) {
        super(application);
    }

    public void setBannerInfo(CommonBannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public CommonBannerInfo getBannerInfo() {
        return bannerInfo;
    }

    /** Invites of the banner's activity. */
    public void loadInvites() {
        Map<String, Object> params = new HashMap<>();
        // A null banner still sends the key, with an empty id, instead of leaving it out.
        params.put("activityId", bannerInfo == null ? "" : bannerInfo.getId());
        addDisposable(api.queryEntityList(true, params, INVITES_PATH, LiveActivitiesInvite.class)
                .subscribe(data -> inviteData.setData(data),
                        (ErrorConsumer) error -> inviteData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Claims the reward of one invite. */
    public void receiveInvite(String activityId, String inviteId, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("inviteId", inviteId);
        // The subscription is handed to addDisposable; the server's string goes to onSuccess and
        // failures to onFailed with their code and message.
        addDisposable(api.queryEntity(false, params, RECEIVE_PATH, String.class)
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Request paths passed to ApiClient, package-private like the other view models' paths.
     */
    static final String INVITES_PATH = "/app/live/activity/invites";
    static final String RECEIVE_PATH = "/app/live/activity/invite/receive";
}
