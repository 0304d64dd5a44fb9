/*
 * Pages through the user's collected posts. loadFirstPage resets to page 1 and publishes on
 * pageData; loadNextPage fetches the following page from its own path and publishes on moreData.
 * Both requests read page through pageParams when they are built. The class also formats a post's
 * group date and removes a post from the collection through NewsApi.
 */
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

    static final int PAGE_SIZE = 15;

    private final ApiClient api = new ApiClient();
    /**
     * Starts at 1 and holds the page last requested; loadNextPage raises it before building the
     * request.
     */
    private int page = 1;
    public LiveDataWrap<List<CommunityPost>> pageData = new LiveDataWrap<>();
    public LiveDataWrap<List<CommunityPost>> moreData = new LiveDataWrap<>();

    public PostIndexCollectionVM(@NonNull Application application) {
        super(application);
    }

    /** The next page of the collection; it comes on moreData. */
    public void loadNextPage() {
        page++;
        addDisposable(api.queryEntityList(true, pageParams(), LOAD_NEXT_PAGE_PATH, CommunityPost.class)
                .subscribe(data -> moreData.setData(data),
                        (ErrorConsumer) error -> {
                            // A failed next page always steps back, so a retry asks for the same
                            // page; a failure on page 2 returns the counter to 1.
                            page--;
                            moreData.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /** The first page of the collection; it comes on pageData. */
    public void loadFirstPage() {
        page = 1;
        // The first-page call has no rollback, since page is already 1.
        addDisposable(api.queryEntityList(true, pageParams(), LOAD_FIRST_PAGE_PATH, CommunityPost.class)
                .subscribe(data -> pageData.setData(data),
                        (ErrorConsumer) error -> pageData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    private Map<String, Object> pageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    /** The day a post is grouped under, as the collection list shows it. */
    public String formatDate(String postDate) {
        // Delegates to the personal collection presenter so both lists group dates the same way.
        return PostPersonalCollectionPresenter.formatPostDate(postDate);
    }

    /** Takes the post out of the user's collection. */
    public void removeCollect(String postId, ApiCallback<String> callback) {
        // The result goes to the callback only; this model publishes nothing and leaves page
        // unchanged.
        addDisposable(new NewsApi().removePostFavorite(postId, callback));
    }
}
