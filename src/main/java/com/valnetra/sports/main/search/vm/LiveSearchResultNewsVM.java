/*
 * Searches news for the keyword given to setKeyword and publishes either the news list or the
 * error code and message through the inherited refreshResult. It is the only one of these result
 * view models that sends a SearchFilter with the request. fetchData just delegates to loadNews.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.InfoNews;

import resource.Resource;

import java.util.List;

import api.ApiService;

import callback.ApiCallback2;

import filter.SearchFilter;

public class LiveSearchResultNewsVM extends LoadMoreVM<InfoNews> {

    private ApiService repository = new ApiService();
    private String keyword;
    /**
     * Created once and sent unchanged with every request; nothing in this class changes it.
     */
    private SearchFilter newsParams = new SearchFilter();

    public LiveSearchResultNewsVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        loadNews();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadNews() {
        // Type "5" selects news in the shared search endpoint.
        String type = "5";
        addDisposable(repository.search(keyword, type, newsParams, new ApiCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null result posts nothing, so the previous refreshResult value stays in place.
                if (result != null) {
                    List<InfoNews> newsList = result.getNewsList();
                    Resource<List<InfoNews>> resource = new Resource<>();
                    resource.success(newsList);
                    LiveSearchResultNewsVM.this.refreshResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                Resource<List<InfoNews>> resource = new Resource<>();
                resource.error(errorCode, error);
                LiveSearchResultNewsVM.this.refreshResult.setValue(resource);
            }
        }));
    }
}
