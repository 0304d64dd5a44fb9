/*
 * Loads one type of message for one user in pages of 20. refresh starts again at page 1 and posts
 * into refreshResult, while loadMore asks for the next page and posts into loadMoreResult, so
 * observers can tell a replacing list from one to append. setMessageParams sets type and user for
 * later requests; without it they go out as type 0 with an empty user id.
 */
package com.valnetra.sports.user.ui.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.MessageInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages of one type for the user, page by page.
 */
public class MyMessageVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();
    private int messageType;
    private String userId = "";
    private int pageNum;
    public LiveDataWrap<List<MessageInfo.MessageBean>> refreshResult = new LiveDataWrap<>();
    public LiveDataWrap<List<MessageInfo.MessageBean>> loadMoreResult = new LiveDataWrap<>();

    public MyMessageVM(@NonNull Application application) {
        super(application);
    }

    public void setMessageParams(int messageType, String userId) {
        this.messageType = messageType;
        this.userId = userId;
    }

    public void refresh() {
        pageNum = 1;
        loadPage(refreshResult);
    }

    public void loadMore() {
        // pageNum starts at 0, so a loadMore before any refresh asks for page 1; after a refresh
        // the pages go 1, 2, 3.
        pageNum++;
        loadPage(loadMoreResult);
    }

    private void loadPage(LiveDataWrap<List<MessageInfo.MessageBean>> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", messageType);
        params.put("userId", userId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        addDisposable(api.queryEntityList(true, params, MESSAGES_PATH, MessageInfo.MessageBean.class)
                .subscribe(data -> target.setData(data),
                        (ErrorConsumer) error -> target.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    static final String MESSAGES_PATH = "/app/user/messages";
}
