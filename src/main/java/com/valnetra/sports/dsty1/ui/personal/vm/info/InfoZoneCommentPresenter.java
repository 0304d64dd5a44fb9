/*
 * Loads a paged list of comments: fetchData adds userId to the base request params and, when
 * newsType is false, a type of news, then passes the same flag on to getMyComments. Both setters
 * must run before a fetch; newsType starts false.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.info;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.ui.personal.bean.info.InfoCommentBean;

import java.util.Map;

import app.news.api.NewsPersonalApi;

public class InfoZoneCommentPresenter extends LoadMoreVM<InfoCommentBean> {

    private NewsPersonalApi api = new NewsPersonalApi();
    private String userId;
    private boolean newsType;

    public InfoZoneCommentPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String,String> params = createRequestParams();
        params.put("userId", userId);
        // Only the false case adds the type key; with true the key is left out and the flag alone
        // goes to the API.
        if (!newsType) params.put("type", "news");
        addDisposable(
                api.getMyComments(params, newsType, createCallback())
        );
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewsType(boolean newsType) {
        this.newsType = newsType;
    }
}
