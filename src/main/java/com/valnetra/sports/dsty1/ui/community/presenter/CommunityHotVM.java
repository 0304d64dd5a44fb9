/*
 * Drives the community home's hot tab. loadFirstPage first fetches the hot circles, then requests
 * page 1 of hot posts and, when circles came back, puts a CommunityHotCircle strip ahead of the
 * posts on hotPostData. loadNextPage publishes later pages on moreData. loadUserState separately
 * publishes the frozen flag on frozenState. The circle fetch uses the view given to attachView as
 * its lifecycle owner, and setFirstLoad sets the flag sent with every post request.
 */
package com.valnetra.sports.dsty1.ui.community.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import app.circle.CircleRepository;
import callback.DataCallback;
import com.valnetra.sports.circle.model.entity.CircleHotItemBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.data.CommunityHotCircle;
import com.valnetra.sports.dsty1.ui.community.view.CommunityHotFragmentNew;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hot posts of the community home, page by page, and whether the current user is frozen (may not post).
 * The first page starts with the hot-circle strip.
 */
public class CommunityHotVM extends BaseViewModel {
    static final String LOAD_USER_STATE_PATH = "/app/community/user/frozen";
    static final String PAGE_PATH = "/app/community/post/hot";
    static final int PAGE_SIZE = 20;

    private final ApiClient api = new ApiClient();
    /**
     * Null until attachView is called; handed to the circle fetch as its lifecycle owner.
     */
    private CommunityHotFragmentNew view;
    /**
     * Sent with each post request as it stands until setFirstLoad changes it; false by default.
     */
    private boolean firstLoad;
    private int pageNum;
    /**
     * Kept from the last circle fetch so the post callback can build the strip; null after a
     * failed fetch.
     */
    private List<CircleHotItemBean> hotCircles;
    public LiveDataWrap<Boolean> frozenState = new LiveDataWrap<>();
    public LiveDataWrap<List<CommunityPost>> hotPostData = new LiveDataWrap<>();
    public LiveDataWrap<List<CommunityPost>> moreData = new LiveDataWrap<>();

    public CommunityHotVM(@NonNull Application application) {
        super(application);
    }

    public void loadUserState() {
        Map<String, Object> params = new HashMap<>();
        // The request sends no parameters.
        addDisposable(api.queryEntity(true, params, LOAD_USER_STATE_PATH, Boolean.class)
                .subscribe(data -> frozenState.setData(data),
                        (ErrorConsumer) error -> frozenState.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadFirstPage() {
        // Reset before the circle fetch so the post request that follows asks for page 1.
        pageNum = 1;
        new CircleRepository().fetchHotCircles(new DataCallback<List<CircleHotItemBean>>() {
            @Override
            public void onSuccess(List<CircleHotItemBean> circles) {
                hotCircles = circles;
                loadPage(hotPostData);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed circle fetch still loads the posts; clearing the list drops the strip
                // instead of showing old circles.
                hotCircles = null;
                loadPage(hotPostData);
            }

            @Override
            public LifecycleOwner getLifecycleOwner() {
                return view;
            }
        });
    }

    public void loadNextPage() {
        pageNum++;
        loadPage(moreData);
    }

    private void loadPage(LiveDataWrap<List<CommunityPost>> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("firstLoad", firstLoad);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        addDisposable(api.queryEntityList(true, params, PAGE_PATH, CommunityPost.class)
                .subscribe(data -> target.setData(withHotCircles(target, data)),
                        (ErrorConsumer) error -> {
                            // A failed later page steps back so a retry requests it again; page 1
                            // stays at 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            target.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /** The first page's rows: the hot-circle strip (when there are hot circles), then the posts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<CommunityPost> withHotCircles(LiveDataWrap<List<CommunityPost>> target, List<CommunityPost> posts) {
        // Only the first-page output gets the strip, and only with a non-empty circle list. The
        // raw cast lets the CommunityHotCircle row sit at index 0 of the returned post list, so
        // observers of hotPostData see one extra leading item.
        if (target == hotPostData && posts != null && hotCircles != null && !hotCircles.isEmpty()) {
            ((List) posts).add(0, new CommunityHotCircle(hotCircles));
        }
        return posts;
    }

    public void attachView(CommunityHotFragmentNew view) {
        this.view = view;
    }

    /** Whether the next request is the first load of the page. */
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }
}
