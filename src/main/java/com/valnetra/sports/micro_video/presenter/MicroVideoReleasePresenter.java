/*
 * Pages through one user's released micro videos and deletes a video, using RxHttp on the io
 * scheduler with replies on the main thread. setUserId and setType supply the request parameters,
 * and their values (0 until set) are sent with every page request. refresh loads page 1 into
 * refreshData, and loadMore advances pageNo and loads into loadMoreData. Each reply is parsed from
 * raw JSON into a ResponseListBean; its totalCount is kept for getTotalCount and its list is
 * published, or an empty list when the list is missing. deleteVideo reports to the caller's
 * ApiCallback and does not change the loaded pages.
 */
package com.valnetra.sports.micro_video.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.micro_video.bean.MicroVideo;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/** A user's released micro videos (pages, total count) and deleting one. */
public class MicroVideoReleasePresenter extends BaseViewModel {

    static final String USER_LIST_URL = ApiConstants.SERVICE_PREFIX + "-news/app/microVideo/user/list";
    static final String DELETE_URL = ApiConstants.SERVICE_PREFIX + "-news/app/microVideo/delete";

    public final LiveDataWrap<List<MicroVideo>> refreshData = new LiveDataWrap<>();
    public final LiveDataWrap<List<MicroVideo>> loadMoreData = new LiveDataWrap<>();

    /**
     * Sent as the "type" parameter of every page request.
     */
    private int type;
    /**
     * Sent as "userId"; 0 until setUserId is called.
     */
    private int userId;
    private int categoryId;
    private int sortType;
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Total from the latest reply of either path, or 0 when that reply had no body.
     */
    private int totalCount;

    public MicroVideoReleasePresenter(@NonNull Application application) {
        super(application);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSortType() {
        return sortType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void refresh() {
        pageNo = 1;
        // Page 1 always goes to refreshData.
        load(refreshData);
    }

    public void loadMore() {
        // Unlike the home feed, this has no guard against a pending request or an exhausted list,
        // so each call asks for the next page.
        pageNo++;
        load(loadMoreData);
    }

    @SuppressWarnings("unchecked")
    private void load(LiveDataWrap<List<MicroVideo>> target) {
        // The page is captured so an error steps back only if no later refresh or loadMore has
        // moved pageNo; for example, page 2 failing after a refresh set pageNo to 1 leaves it at
        // 1.
        final int requestedPage = pageNo;
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + USER_LIST_URL))
                .add("userId", userId)
                .add("type", type)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .asString()
                .map(json -> (ResponseListBean<MicroVideo>) rxhttp.wrapper.parse.ResponseParser.unwrap(json,
                        new com.google.gson.reflect.TypeToken<ResponseListBean<MicroVideo>>() {
                        }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // A page that is parsed as null resets the total to 0 rather than keeping the
                    // old one.
                    totalCount = page == null ? 0 : page.totalCount;
                    // Observers get an empty list instead of null when the page or its list is
                    // missing.
                    target.setData(page == null || page.list == null ? new ArrayList<>() : page.list);
                }, (ErrorConsumer) e -> {
                    // Only a failed next page steps back, and only while pageNo still equals the
                    // page that failed.
                    if (target == loadMoreData && pageNo == requestedPage) {
                        pageNo--;
                    }
                    target.setError(e.getErrorCode(), e.getErrorMsg());
                }));
    }

    /**
     * Posts the id as a JSON body field; the server's string goes to onSuccess, and failures to
     * onFailed with their code and message.
     */
    public void deleteVideo(String videoId, ApiCallback<String> callback) {
        addDisposable(request(RxHttp.postJson(ApiClient.getBaseUrl() + DELETE_URL))
                .add("id", videoId)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }
}
