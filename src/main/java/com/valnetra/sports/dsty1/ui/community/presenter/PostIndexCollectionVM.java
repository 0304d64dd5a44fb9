package com.valnetra.sports.dsty1.ui.community.presenter;

import callback.ApiCallback;
import app.news.api.NewsApi;
import com.valnetra.sports.dsty1.ui.personal.vm.community.PostPersonalCollectionPresenter;
import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.CommunityPost;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collected community posts of the user, page by page.
 */
public class PostIndexCollectionVM extends BaseViewModel {
    static final String LOAD_NEXT_PAGE_PATH = "/app/postIndexCollection/loadNextPage";
    static final String LOAD_FIRST_PAGE_PATH = "/app/postIndexCollection/loadFirstPage";
    static final String REMOVE_COLLECT_PATH = "/app/postIndexCollection/removeCollect";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<CommunityPost>> pageData = new LiveDataWrap<>();
    public LiveDataWrap<List<CommunityPost>> moreData = new LiveDataWrap<>();

    public PostIndexCollectionVM(@NonNull Application application) {
        super(application);
    }

    public void loadNextPage() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntityList(true, params, LOAD_NEXT_PAGE_PATH, CommunityPost.class)
                .subscribe(data -> pageData.setData(data),
                        (ErrorConsumer) error -> pageData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadFirstPage() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntityList(true, params, LOAD_FIRST_PAGE_PATH, CommunityPost.class)
                .subscribe(data -> pageData.setData(data),
                        (ErrorConsumer) error -> pageData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The day a post is grouped under, as the collection list shows it. */
    public String formatDate(String postDate) {
        return PostPersonalCollectionPresenter.formatPostDate(postDate);
    }

    /** Takes the post out of the user's collection. */
    public void removeCollect(String postId, ApiCallback<String> callback) {
        addDisposable(new NewsApi().removePostFavorite(postId, callback));
    }
}
