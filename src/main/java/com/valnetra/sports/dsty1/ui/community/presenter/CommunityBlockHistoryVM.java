/*
 * Loads a user's ban history one page at a time and publishes each page on historyLiveData.
 * Callers set the user id, then call refresh for page 1 and loadNextPage for each later page. Both
 * calls share pageNum and the same output, so the view must tell a fresh page from an appended one
 * itself.
 */
package com.valnetra.sports.dsty1.ui.community.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Block (ban) history of a community user, page by page.
 */
public class CommunityBlockHistoryVM extends BaseViewModel {
    static final String PAGE_PATH = "/app/community/block/history";
    static final int PAGE_SIZE = 20;

    private final ApiClient api = new ApiClient();
    /**
     * Starts empty, so a refresh before setUserId sends an empty userId.
     */
    private String userId = "";
    private int pageNum;
    public LiveDataWrap<List<CommunityBlockBean>> historyLiveData = new LiveDataWrap<>();

    public CommunityBlockHistoryVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void refresh() {
        pageNum = 1;
        loadPage(historyLiveData);
    }

    public void loadNextPage() {
        // Raised before the request because loadPage reads pageNum when it builds the parameters.
        pageNum++;
        loadPage(historyLiveData);
    }

    private void loadPage(LiveDataWrap<List<CommunityBlockBean>> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        addDisposable(api.queryEntityList(true, params, PAGE_PATH, CommunityBlockBean.class)
                .subscribe(data -> target.setData(data),
                        (ErrorConsumer) error -> {
                            // A failed later page steps back, so a retry asks for the same page:
                            // if page 3 fails, pageNum drops to 2 and the next loadNextPage
                            // requests 3 again. Page 1 never drops below 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            target.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }
}
