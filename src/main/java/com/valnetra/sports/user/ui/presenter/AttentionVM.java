package com.valnetra.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.user.data.AttentionItemData;
import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.common.api.ErrorConsumer;

import java.util.Map;
import callback.ApiCallback;
import java.util.HashMap;
/**
 * Users (or experts) a user follows, page by page, and following or unfollowing one of them.
 */
public class AttentionVM extends LoadMoreVM<AttentionItemData> {
    static final String LIST_PATH = "/app/user/attention/list";

    private final ApiClient api = new ApiClient();
    private int type;
    private String userId = "";

    public AttentionVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String, String> params = createRequestParams();
        params.put("type", String.valueOf(type));
        params.put("userId", userId);
        addDisposable(api.getRequest(ApiClient.getBaseUrl() + LIST_PATH, params, Page.class, createCallback()));
    }

    /** List kind (2 users, 3 experts, 4 others) and whose list. */
    public void setParams(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public void setListParams(int type, String userId) {
        setParams(type, userId);
    }

    /** Unfollows the user when {@code follow} (the row's current state) is true, else follows; the callback gets the result. */
    public void changeFollow(String userId, boolean follow, ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionId", userId);
        params.put("follow", !follow);
        addDisposable(api.queryEntity(false, params, FOLLOW_PATH, AttentionResult.class)
                .subscribe(data -> callback.onSuccess(data),
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    public void follow(String userId, boolean follow, ApiCallback callback) {
        changeFollow(userId, follow, callback);
    }

    static final String FOLLOW_PATH = "/app/user/attention/follow";

    /** One page of the list as the server sends it. */
    public static class Page extends ResponseListBean<AttentionItemData> {
    }
}
