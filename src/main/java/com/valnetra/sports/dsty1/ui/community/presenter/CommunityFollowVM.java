/*
 * Loads posts from followed users page by page and publishes them on two outputs. refresh puts
 * page 1 on refreshResult and loadMore puts each later page on loadMoreResult, so observers can
 * replace or append; both calls share pageNum. handlePosts tags each post with its row type by the
 * same rule the topic detail uses.
 */
package com.valnetra.sports.dsty1.ui.community.presenter;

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
 * Posts of the users the current user follows, page by page.
 */
public class CommunityFollowVM extends BaseViewModel {
    static final String PAGE_PATH = "/app/community/post/follow";
    static final int PAGE_SIZE = 20;

    private final ApiClient api = new ApiClient();
    private int pageNum;
    public LiveDataWrap<List<CommunityPost>> refreshResult = new LiveDataWrap<>();
    public LiveDataWrap<List<CommunityPost>> loadMoreResult = new LiveDataWrap<>();

    public CommunityFollowVM(@NonNull Application application) {
        super(application);
    }

    public void refresh() {
        pageNum = 1;
        loadPage(refreshResult);
    }

    public void loadMore() {
        // Incremented first, since loadPage reads pageNum while building the request.
        pageNum++;
        loadPage(loadMoreResult);
    }

    private void loadPage(LiveDataWrap<List<CommunityPost>> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        addDisposable(api.queryEntityList(true, params, PAGE_PATH, CommunityPost.class)
                .subscribe(data -> target.setData(data),
                        (ErrorConsumer) error -> {
                            // A failed later page rolls pageNum back so the next loadMore asks for
                            // it again; a failed refresh stays on page 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            target.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /** Sets the row view type of each post from its media. */
    public void handlePosts(List posts) {
        // A null list is ignored, and non-post entries are skipped, so a raw list of mixed rows
        // can be passed.
        if (posts == null) {
            return;
        }
        for (Object item : posts) {
            if (item instanceof CommunityPost) {
                CommunityPost post = (CommunityPost) item;
                // A post with a video becomes type 3, one with images type 2, otherwise type 1.
                post.setItemViewType(TopicDetailVM.resolveItemViewType(post));
            }
        }
    }
}
