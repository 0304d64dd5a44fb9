/*
 * Drives paged list loading for a subclass-supplied request. refresh() resets paging and fetches,
 * while loadMore() fetches only while hasMore is set. Subclasses implement fetchData(), which is
 * expected to send createRequestParams() together with a callback from createCallback(). On
 * success the callback advances page, hasMore and totalCount. It posts every outcome to
 * refreshResult or loadMoreResult depending on the refreshing flag. pagingGeneration lets
 * callbacks from requests issued before the latest reset drop their results.
 */
package com.valnetra.sports.common.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.data.bean.ResponseListBean;

import resource.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback2;

import text.Strings;

/**
 * loadMoreVM 封装了分页接口通用调用。
 */
public abstract class LoadMoreVM<M> extends  BaseViewModel {


    /**
     * refreshResult receives the first page after a refresh; loadMoreResult receives later pages
     * and the no-more-data error.
     */
    public MutableLiveData<Resource<List<M>>> refreshResult = new MutableLiveData<>();
    public MutableLiveData<Resource<List<M>>> loadMoreResult = new MutableLiveData<>();

    protected int page = 1;
    protected int pageSize = 15;
    /**
     * Stays false until a non-empty response reports a totalPage above the page that was just
     * requested.
     */
    protected boolean hasMore;
    protected boolean refreshing;
    protected int totalCount;
    /**
     * Incremented by every resetPaging; each callback compares it with the value captured when the
     * callback was created.
     */
    private int pagingGeneration;

    public int getTotalCount() {
        return totalCount;
    }


    public boolean getHasMore() {
        return hasMore;
    }

    public boolean getRefreshing() {
        return refreshing;
    }





    /**
     * With no more pages, an error with code Integer.MAX_VALUE is set synchronously with setValue,
     * which LiveData allows only on the main thread.
     */
    public void loadMore() {
        if (hasMore) {
            fetchData();
        } else {
            Resource<List<M>> resource = new Resource<>();
            resource.setError(Integer.MAX_VALUE, Strings.NO_MORE_DATA);
            loadMoreResult.setValue(resource);
        }
    }

    /**
     * resetPaging must run before fetchData so the request asks for page 1 and the new callback
     * captures the bumped generation.
     */
    public void refresh() {
        resetPaging();
        fetchData();
    }

    protected void resetPaging() {
        page = 1;
        hasMore = false;
        refreshing = true;
        pagingGeneration++;
    }

    protected abstract void fetchData();

    protected Map<String,String> createRequestParams(){
        Map<String,String> params = new HashMap<>();
        params.put("pageNum", page+"");
        params.put("pageSize", pageSize+"");
        return params;
    }

    protected <T extends ResponseListBean<M>> ApiCallback2<T> createCallback() {
        final int generation = pagingGeneration;
        return new ApiCallback2<T>(this) {
            @Override
            public void onSuccess(T result) {
                // A refresh started after this request bumps the generation, so the old response
                // is discarded instead of overwriting the new list.
                if (generation != pagingGeneration) {
                    return;
                }
                Resource<List<M>> resource = new Resource<>();
                resource.setRequestTag(getRequestTag());
                // An empty response leaves page, hasMore and totalCount untouched, so after a
                // refresh hasMore stays false.
                if (result == null || result.list == null || result.list.isEmpty()) {
                    resource.setData(new ArrayList<>());
                    resource.setMessage(Strings.EMPTY_DATA);
                } else {
                    // Example: page 1 with totalPage 3 gives hasMore true and page 2; at page 3
                    // hasMore becomes false.
                    hasMore = page < result.totalPage;
                    page++;
                    totalCount = result.totalCount;
                    resource.setData(result.list);
                }

                // postValue is used because it may be called from any thread; refreshing is
                // cleared afterwards so only the first result after a reset goes to refreshResult.
                if (refreshing) {
                    refreshResult.postValue(resource);
                } else {
                    loadMoreResult.postValue(resource);
                }

                refreshing = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                if (generation != pagingGeneration) {
                    return;
                }
                Resource<List<M>> resource = new Resource<>();
                resource.setRequestTag(getRequestTag());
                // A failure does not advance page, so the next loadMore requests the same page
                // again; an empty message falls back to LOAD_FAILED.
                resource.setError(code, TextUtils.isEmpty(msg) ? Strings.LOAD_FAILED : msg);
                if (refreshing) {
                    refreshResult.postValue(resource);
                } else {
                    loadMoreResult.postValue(resource);
                }
                refreshing = false;
            }

        };
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public LoadMoreVM(@NonNull Application application) {
        super(application);
    }



}
