package com.valnetra.sports.dsty3.base;

import java.util.List;
import java.util.ArrayList;
import com.valnetra.sports.baselib.data.PageResponse;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;

/**
 * E-sports page with pull-to-refresh and paging. Pages are counted from 1: a page that loads
 * more raises {@link #currentPage} itself.
 */
public abstract class BaseRefreshESportsFragment extends BaseESportsFragment {
    protected int currentPage = 1;

    /** Makes the placeholder's retry button repeat the load. */
    protected void initPlaceholderView() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.setPageErrorRetryListener(v -> onRetry());
        }
    }

    protected Context getHostContext() {
        return getContext();
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL);
    }

    public void showEmptyView() {
        showEmptyView("");
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showContent() {
        showPlaceholderContent();
    }

    /** Restarts paging at page 1. */
    protected int getFirstPage() {
        currentPage = 1;
        return currentPage;
    }

    protected int getNextPage() {
        return currentPage + 1;
    }

    protected int getRetryPage() {
        return currentPage;
    }

    /**
     * A failed page: with rows already shown only the load-more spinner stops and the message is
     * toasted; an empty list shows the error in the placeholder.
     */
    protected void showLoadError(String message, BaseQuickAdapter adapter) {
        finishRefreshing();
        finishLoadingMore();
        dismissLoadingDialog();
        if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
            showLongToast(message);
        } else {
            showError(message);
        }
    }

    protected void onPageLoadError(String message, BaseQuickAdapter adapter) {
        showLoadError(message, adapter);
    }

    /** The same for lists on the newer adapter. */
    protected void showLoadError(String message, com.chad.library.adapternew.base.BaseQuickAdapter<?, ?> adapter) {
        finishRefreshing();
        finishLoadingMore();
        dismissLoadingDialog();
        if (adapter != null && !adapter.getData().isEmpty()) {
            showLongToast(message);
        } else {
            showError(message);
        }
    }

    protected void onPageLoadError(String message, com.chad.library.adapternew.base.BaseQuickAdapter<?, ?> adapter) {
        showLoadError(message, adapter);
    }

    /**
     * A page arrived: page 1 replaces the rows, later pages are appended, and loading more stays on
     * while pages remain. An empty first page shows the empty state.
     */
    protected <T> void onPageLoaded(PageResponse<T> page, com.chad.library.adapternew.base.BaseQuickAdapter<T, ?> adapter) {
        finishRefreshing();
        finishLoadingMore();
        dismissLoadingDialog();
        showPlaceholderContent();
        List<T> rows = page == null || page.getList() == null ? new ArrayList<>() : page.getList();
        if (page == null || page.getPageNum() <= 1) {
            currentPage = 1;
            adapter.setList(rows);
        } else {
            currentPage = page.getPageNum();
            adapter.addData(rows);
        }
        setLoadMoreEnabled(page != null && page.getPageNum() < page.getTotalPage());
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
    }

    protected void finishRefresh() {
        finishRefreshing();
    }
}
