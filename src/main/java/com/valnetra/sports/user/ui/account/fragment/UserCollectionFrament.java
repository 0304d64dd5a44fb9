/*
 * Shows one paged list of a user's collected or viewed items and lets the user take a row out of
 * the collection. The base class drives it: onPreInit reads kind and userId from the arguments
 * that newInstance sets, and findViews builds the list. loadData, onRefresh and onLoadMore set the
 * shared page counter before request fetches that page. Kinds 2 and 5 go to the posts path and
 * every other kind to the news path. show then replaces or appends rows by page and switches
 * load-more, while showFailure rolls the page back; each subscription is disposed when the
 * fragment's lifecycle is destroyed.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.user.entity.CollectionNews;
import com.valnetra.sports.user.entity.CollectionNewsList;
import com.valnetra.sports.user.entity.CommunityPost;
import com.valnetra.sports.user.entity.CommunityPostList;
import com.valnetra.sports.user.ui.account.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of a user's collections or browsing history. Kinds: 1 collected news, 2 collected
 * posts, 3 collected short videos, 4 viewed news, 5 viewed posts. Collected rows can be taken out
 * of the collection.
 */
public class UserCollectionFrament extends BaseRefreshFragment {
    static final String NEWS_PATH = "/app/user/collection/news";
    static final String POSTS_PATH = "/app/user/collection/posts";
    static final String CANCEL_PATH = "/app/user/collection/cancel";
    /**
     * Rows asked for per page; the server's totalPage, not this size, decides when load-more
     * stops.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Defaults to 1 when the arguments lack it; for posts it also becomes each row's item type.
     */
    private int kind = 1;
    private long userId;
    /**
     * The 1-based page last requested. loadData and onRefresh reset it to 1, onLoadMore raises it
     * and showFailure lowers it again.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private CollectionAdapter adapter;
    private final ApiClient api = new ApiClient();

    public static UserCollectionFrament newInstance(int kind, long userId) {
        UserCollectionFrament fragment = new UserCollectionFrament();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_info_list;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the fields keep kind 1 and userId 0; getLong also returns 0 when
            // the key is missing.
            kind = args.getInt("kind", 1);
            userId = args.getLong("userId");
        }
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(R.id.pp_refresh);
        placeholderView = findViewById(R.id.pp_placeholder);
        RecyclerView recyclerView = findViewById(R.id.pp_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectionAdapter(new ArrayList<>(), getActivity());
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(v -> loadData());
        // A row click cancels that item's collection by id; the row leaves the list only after the
        // server confirms.
        adapter.itemClickListener = (id, itemType) -> {
            cancelCollection(id);
            return 0;
        };
    }

    @Override
    protected void loadData() {
        // Only this first load shows the loading state; a pull-to-refresh goes through onRefresh
        // without it.
        showLoading();
        page = 1;
        request();
    }

    @Override
    protected void onRefresh() {
        page = 1;
        request();
    }

    @Override
    protected void onLoadMore() {
        // Raised before the request so show appends; showFailure lowers it again if this page
        // fails.
        page++;
        request();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private boolean isPosts() {
        // Kinds 2 and 5 are posts; all others, including unexpected values, fall to news.
        return kind == 2 || kind == 5;
    }

    private void request() {
        Map<String, Object> params = new HashMap<>();
        params.put("kind", kind);
        params.put("userId", userId);
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        if (isPosts()) {
            // Each post keeps kind as its item type, so the adapter gets 2 or 5.
            addDisposable(api.queryEntity(true, params, POSTS_PATH, CommunityPost.class).subscribe(result -> {
                List<MultiItemEntity> rows = new ArrayList<>();
                if (result != null && result.list != null) {
                    for (CommunityPostList post : result.list) {
                        post.setItemType(kind);
                        rows.add(post);
                    }
                }
                show(rows, result);
            }, (ErrorConsumer) error -> showFailure(error.getErrorMsg())));
        } else {
            addDisposable(api.queryEntity(true, params, NEWS_PATH, CollectionNews.class).subscribe(result -> {
                List<MultiItemEntity> rows = new ArrayList<>();
                if (result != null && result.list != null) {
                    for (CollectionNewsList news : result.list) {
                        // News rows get type 4 for kind 4, 3 for kind 3 and 1 for every other
                        // kind, so kind 1 gives 1 and kind 7 also gives 1.
                        news.setItemType(kind == 4 ? 4 : kind == 3 ? 3 : 1);
                        rows.add(news);
                    }
                }
                show(rows, result);
            }, (ErrorConsumer) error -> showFailure(error.getErrorMsg())));
        }
    }

    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // The subscription lives until the fragment's lifecycle reaches onDestroy; one observer is
        // added for each request.
        getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner owner) {
                disposable.dispose();
            }
        });
    }

    private void show(List<MultiItemEntity> rows, ResponseListBean<?> result) {
        finishRefreshing();
        finishLoadingMore();
        showPlaceholderContent();
        // Page 1 replaces the list, so a refresh drops stale rows; later pages append.
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // Load-more stays on while pages remain: page 2 of totalPage 3 keeps it on, page 3 turns
        // it off, and a null result turns it off.
        setLoadMoreEnabled(result != null && page < result.totalPage);
        // Checked after the update, so an empty later page on top of existing rows does not show
        // the empty state.
        if (adapter.getData().isEmpty()) {
            showEmpty("");
        }
    }

    private void showFailure(String message) {
        finishRefreshing();
        finishLoadingMore();
        // A failed page 3 drops the counter back to 2, so the next load-more asks for 3 again;
        // page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // Rows already shown stay on screen; the error view only replaces an empty list.
        if (adapter.getData().isEmpty()) {
            showError(message);
        }
    }

    private void cancelCollection(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("kind", kind);
        // Sends the id with the current kind. On success the matching row is removed; on failure a
        // toast shows the message and the list is untouched.
        addDisposable(api.queryEntity(false, params, CANCEL_PATH, String.class).subscribe(result -> {
            List<MultiItemEntity> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                // Rows of other classes yield null and never match.
                String itemId = item instanceof CollectionNewsList ? ((CollectionNewsList) item).getId()
                        : item instanceof CommunityPostList ? ((CommunityPostList) item).getId() : null;
                // Only the first row with an equal id is removed; a null id removes nothing.
                if (id != null && id.equals(itemId)) {
                    adapter.remove(i);
                    break;
                }
            }
        }, (ErrorConsumer) error -> showShortToast(error.getErrorMsg())));
    }
}
