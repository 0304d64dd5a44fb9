/*
 * refresh resets to page 1 and posts to firstPageData. loadMore advances the page and posts to
 * morePageData, so an observer can tell a replacement list from one to append. Both build the same
 * GET from the sort bean's fields, the page number and the page size, run it on an IO thread and
 * deliver on the main thread. A failed next page steps the page number back, so a retry asks for
 * the same page again. preparePosts is separate: the caller runs it on a delivered list.
 */
package com.valnetra.sports.circle.model.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.circle.model.entity.CircleSortBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.CommunityPost;

import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * Posts of one circle, in the order and filter of its {@link CircleSortBean}: the first page
 * (refresh) and the next pages (loadMore).
 */
public class CircleVM extends BaseViewModel {

    static final String POST_LIST_URL = ApiConstants.SERVICE_PREFIX + "-news/app/community/circle/posts";

    public final LiveDataWrap<List<CommunityPost>> firstPageData = new LiveDataWrap<>();
    public final LiveDataWrap<List<CommunityPost>> morePageData = new LiveDataWrap<>();

    /**
     * Until setSortBean supplies another bean, requests send circleId 0 and null sort and status.
     */
    private CircleSortBean sortBean = new CircleSortBean();
    private int pageNo = 1;
    /**
     * Every page asks for 20 posts.
     */
    private final int pageSize = 20;
    /**
     * refresh, loadMore and setLoadMore write this flag, but load never reads it. The target
     * LiveDataWrap passed to load decides where the result goes.
     */
    private boolean loadMore;

    public CircleVM(@NonNull Application application) {
        super(application);
    }

    public void setSortBean(CircleSortBean sortBean) {
        // A null bean is ignored, so the previous filter stays in use.
        if (sortBean != null) {
            this.sortBean = sortBean;
        }
    }

    /** Whether the next request is a next page (true) or the first page. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void refresh() {
        pageNo = 1;
        loadMore = false;
        load(firstPageData);
    }

    public void loadMore() {
        // The page number goes up before the request, so the first loadMore after a refresh asks
        // for page 2.
        pageNo++;
        loadMore = true;
        load(morePageData);
    }

    private void load(LiveDataWrap<List<CommunityPost>> target) {
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + POST_LIST_URL))
                .add("circleId", sortBean.getCircleId())
                .add("sort", sortBean.getSort())
                .add("recommendStatus", sortBean.getRecommendStatus())
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .asResponseList(CommunityPost.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setData, (ErrorConsumer) e -> {
                    // Only a failed next page is rolled back. If page 3 fails, pageNo returns to 2
                    // and the next loadMore asks for 3 again. A failed refresh leaves pageNo at 1.
                    if (target == morePageData) {
                        pageNo--;
                    }
                    target.setError(e.getErrorCode(), e.getErrorMsg());
                }));
    }

    /** Drops posts of blocked circles from a loaded page (in place). */
    public void preparePosts(List<CommunityPost> posts) {
        // A null list is left alone.
        if (posts == null) {
            return;
        }
        String blocked = ApiConstants.getBlockedCircleName();
        Iterator<CommunityPost> it = posts.iterator();
        while (it.hasNext()) {
            CommunityPost p = it.next();
            // Removes null entries and posts whose circle name contains the blocked text anywhere.
            // Posts with no circle name stay. Removal goes through the iterator, so the loop does
            // not break, but the list passed in must support removal.
            if (p == null || (!TextUtils.isEmpty(p.circleName) && p.circleName.toString().contains(blocked))) {
                it.remove();
            }
        }
    }
}
