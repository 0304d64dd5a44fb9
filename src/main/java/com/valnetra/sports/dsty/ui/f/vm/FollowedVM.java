/*
 * Sends follow and unfollow requests for a match and loads followed-match lists, publishing each
 * reply or error on its own LiveDataWrap so observers can tell the actions apart. Every request is
 * kept as a disposable, and attach ties their release to the owner's onDestroy. The list loads
 * pass the caller's LoadMode along as the extra of both success and error, so observers get back
 * the mode the load was asked with.
 */
package com.valnetra.sports.dsty.ui.f.vm;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.match.FollowedResultBean;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import y8.LoadMode;

/**
 * Follows and unfollows matches and loads the user's followed matches.
 */
public class FollowedVM extends BaseViewModel {
    static final String FOLLOW_PATH = "/app/match/follow";
    static final String UNFOLLOW_PATH = "/app/match/unfollow";
    /**
     * Both list paths are the same, so loadData and loadFollowed send one request and differ only
     * in which LiveData gets the result.
     */
    static final String LOAD_DATA_PATH = "/app/match/followed/list";
    static final String LOAD_FOLLOWED_PATH = "/app/match/followed/list";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<FollowedResultBean> followResult = new LiveDataWrap<>();
    /**
     * Carries the matchId that was unfollowed, not the reply body.
     */
    public LiveDataWrap<Integer> unfollowResult = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScheduleListItemBean>> scheduleLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScheduleListItemBean>> followedMatches = new LiveDataWrap<>();

    public FollowedVM(@NonNull Application application) {
        super(application);
    }

    public void follow(int matchId, int sportType, String leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntity(false, params, FOLLOW_PATH, FollowedResultBean.class)
                .subscribe(data -> followResult.setData(data),
                        (ErrorConsumer) error -> followResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void unfollow(int matchId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        // The reply is read as a String and dropped; success publishes the matchId that was passed
        // in, so an observer with several unfollows in flight can tell which one finished.
        addDisposable(api.queryEntity(false, params, UNFOLLOW_PATH, String.class)
                .subscribe(data -> unfollowResult.setData(matchId),
                        (ErrorConsumer) error -> unfollowResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadData(int sportType, int extraType, int leagueId, LoadMode loadMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", sportType);
        params.put("extraType", extraType);
        params.put("leagueId", leagueId);
        // On error the code and message come from the ErrorConsumer and travel with the same
        // loadMode as a success would.
        addDisposable(api.queryEntityList(true, params, LOAD_DATA_PATH, MatchScheduleListItemBean.class)
                .subscribe(data -> scheduleLiveData.setDataWithExtra(data, loadMode),
                        (ErrorConsumer) error -> scheduleLiveData.setErrorWithExtra(error.getErrorCode(), error.getErrorMsg(), loadMode)));
    }

    /**
     * Same params and path as loadData; only the target, followedMatches, differs, so two
     * observers can keep separate lists from one request shape.
     */
    public void loadFollowed(int sportType, int extraType, int leagueId, LoadMode loadMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", sportType);
        params.put("extraType", extraType);
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntityList(true, params, LOAD_FOLLOWED_PATH, MatchScheduleListItemBean.class)
                .subscribe(data -> followedMatches.setDataWithExtra(data, loadMode),
                        (ErrorConsumer) error -> followedMatches.setErrorWithExtra(error.getErrorCode(), error.getErrorMsg(), loadMode)));
    }

    /** Same request as {@link #follow}. */
    public void followMatch(int matchId, int sportType, String leagueId) {
        follow(matchId, sportType, leagueId);
    }

    /** Releases this view model's requests when the given screen is destroyed. */
    public void attach(LifecycleOwner owner) {
        // Each call adds a new observer, so attaching to two owners releases this view model's
        // requests when the first of them is destroyed.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                release();
            }
        });
    }
}
