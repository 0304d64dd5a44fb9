/*
 * Serves a user's home page. loadPersonalInfo fetches the profile into personalInfoLiveData, and
 * follow adds or removes a follow through NewsApi. The two paths share only the disposables: the
 * follow result goes straight to the caller's callback, not into a LiveDataWrap.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import app.news.api.NewsApi;
import callback.ResultCallback;
import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import java.util.HashMap;
import java.util.Map;

/**
 * A user's home page: the personal info and follow/unfollow of the user.
 */
public class PersonHomePageVM extends BaseViewModel {
    static final String LOAD_PERSONAL_INFO_PATH = "/app/user/personal/info";

    private final ApiClient api = new ApiClient();
    private final NewsApi newsApi = new NewsApi();
    public LiveDataWrap<PersonalInfo> personalInfoLiveData = new LiveDataWrap<>();

    public PersonHomePageVM(@NonNull Application application) {
        super(application);
    }

    public void loadPersonalInfo(Long userId) {
        Map<String, Object> params = new HashMap<>();
        // userId is a boxed Long and may be null; HashMap accepts it and it is put into the map
        // unchanged.
        params.put("userId", userId);
        addDisposable(api.queryEntity(true, params, LOAD_PERSONAL_INFO_PATH, PersonalInfo.class)
                .subscribe(data -> personalInfoLiveData.setData(data),
                        (ErrorConsumer) error -> personalInfoLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Follows (follow true) or unfollows the user. */
    public void follow(String userId, boolean follow, ResultCallback<AttentionResult> callback) {
        int id;
        try {
            // NewsApi takes an int id, so the string must parse: a null, non-numeric or
            // out-of-range id such as "3000000000" throws NumberFormatException.
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            // On a bad id no request is made and the callback is never invoked, so the caller gets
            // no result at all.
            return;
        }
        addDisposable(follow ? newsApi.addAttention(id, callback) : newsApi.cancelAttention(id, callback));
    }
}
