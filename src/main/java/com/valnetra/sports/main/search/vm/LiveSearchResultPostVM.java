/*
 * Searches community posts for the keyword given to setKeyword and publishes either the post list
 * or the error through the inherited refreshResult. fetchData delegates to loadPosts, which sends
 * no filter.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.CommunityPost;

import resource.Resource;

import java.util.List;

import api.ApiService;

import callback.ApiCallback2;

public class LiveSearchResultPostVM extends LoadMoreVM<CommunityPost> {

    private ApiService repository = new ApiService();
    private String keyword;

    public LiveSearchResultPostVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        loadPosts();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadPosts() {
        // Type "6" selects posts in the shared search endpoint, which the match, news and team
        // searches also use.
        String type = "6";
        addDisposable(repository.search(keyword, type, null, new ApiCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null result leaves refreshResult untouched, so the observer keeps its last
                // state.
                if (result != null) {
                    List<CommunityPost> postList = result.getPostList();
                    Resource<List<CommunityPost>> resource = new Resource<>();
                    resource.success(postList);
                    LiveSearchResultPostVM.this.refreshResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                Resource<List<CommunityPost>> resource = new Resource<>();
                resource.error(errorCode, error);
                LiveSearchResultPostVM.this.refreshResult.setValue(resource);
            }
        }));
    }

}
