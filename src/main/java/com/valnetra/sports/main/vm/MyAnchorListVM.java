/*
 * Loads the anchors a user follows into attentions and follows or unfollows one anchor. Each
 * method builds a parameter map, sends it through ApiClient and publishes either the data or the
 * error code and message. The getters return the same public fields, so observers can use either.
 * follow and cancelFollow both publish into followResult, so that value alone does not tell which
 * action finished.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.live.data.entity.AttentionEntity;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Anchors the user follows and follow/unfollow of an anchor.
 */
public class MyAnchorListVM extends BaseViewModel {
    static final String LOAD_ATTENTIONS_PATH = "/app/myAnchorList/loadAttentions";
    static final String CANCEL_FOLLOW_PATH = "/app/myAnchorList/cancelFollow";
    static final String FOLLOW_PATH = "/app/myAnchorList/follow";

    private final ApiClient api = new ApiClient();
    /**
     * List of followed anchors from the latest loadAttentions, or its error.
     */
    public LiveDataWrap<List<AttentionEntity>> attentions = new LiveDataWrap<>();
    /**
     * Server string or error of the latest follow or cancelFollow, whichever replied last.
     */
    public LiveDataWrap<String> followResult = new LiveDataWrap<>();

    public MyAnchorListVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AttentionEntity>> getAttentions() {
        return attentions;
    }

    public LiveDataWrap<String> getFollowResult() {
        return followResult;
    }

    /**
     * uid is put in the map as given, null included.
     */
    public void loadAttentions(Long uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        addDisposable(api.queryEntityList(true, params, LOAD_ATTENTIONS_PATH, AttentionEntity.class)
                .subscribe(data -> attentions.setData(data),
                        (ErrorConsumer) error -> attentions.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Sends both ids unchanged; the reply lands in followResult, the same LiveData that follow
     * uses.
     */
    public void cancelFollow(Long uid, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("userId", userId);
        addDisposable(api.queryEntity(true, params, CANCEL_FOLLOW_PATH, String.class)
                .subscribe(data -> followResult.setData(data),
                        (ErrorConsumer) error -> followResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Differs from cancelFollow only in its path; the parameters and target are the same.
     */
    public void follow(Long uid, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("userId", userId);
        addDisposable(api.queryEntity(true, params, FOLLOW_PATH, String.class)
                .subscribe(data -> followResult.setData(data),
                        (ErrorConsumer) error -> followResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
