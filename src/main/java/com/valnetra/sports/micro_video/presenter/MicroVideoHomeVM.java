/*
 * Loads the micro-video feed page by page from LIST_URL with RxHttp, running on the io scheduler
 * and replying on the main thread. refresh resets to page 1 and publishes into refreshData.
 * loadMore advances pageNo and publishes into loadMoreData, but only while no request is running
 * and the last page was full. The loading and hasMore flags are shared by both paths and updated
 * in each reply, and attachRecyclerView ties loadMore to scrolling.
 */
package com.valnetra.sports.micro_video.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.micro_video.bean.MicroVideo;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * The micro-video feed: pages of videos of a category and sort order. refreshData gets the first
 * page, loadMoreData the following ones; an attached list loads the next page when it is
 * scrolled near its end.
 */
public class MicroVideoHomeVM extends BaseViewModel {

    /**
     * Path added to ApiClient.getBaseUrl() for each request.
     */
    static final String LIST_URL = ApiConstants.SERVICE_PREFIX + "-news/app/microVideo/list";

    public final LiveDataWrap<List<MicroVideo>> refreshData = new LiveDataWrap<>();
    public final LiveDataWrap<List<MicroVideo>> loadMoreData = new LiveDataWrap<>();

    private int categoryId;
    private int sortType;
    /**
     * Page of the latest request; loadMore raises it before sending.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * True from the start of a request until its reply or error arrives.
     */
    private boolean loading;
    /**
     * Whether the last reply was a full page.
     */
    private boolean hasMore = true;

    public MicroVideoHomeVM(@NonNull Application application) {
        super(application);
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

    public void refresh() {
        pageNo = 1;
        // hasMore is reset so loadMore works again after the feed was exhausted; refresh does not
        // check loading.
        hasMore = true;
        load(true);
    }

    public void loadMore() {
        // The guard stops repeated scroll events from requesting several pages while one is still
        // pending.
        if (!loading && hasMore) {
            pageNo++;
            load(false);
        }
    }

    private void load(boolean first) {
        loading = true;
        // first picks the LiveData: refresh publishes into refreshData, loadMore into
        // loadMoreData.
        LiveDataWrap<List<MicroVideo>> target = first ? refreshData : loadMoreData;
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + LIST_URL))
                .add("categoryId", categoryId)
                .add("sortType", sortType)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .asResponseList(MicroVideo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    loading = false;
                    // A full page means there may be more: 20 rows give true, 13 give false, and
                    // null gives false. An exactly full last page costs one extra request that
                    // returns fewer rows.
                    hasMore = list != null && list.size() >= pageSize;
                    target.setData(list);
                }, (ErrorConsumer) e -> {
                    loading = false;
                    // Only a failed next page steps back, so the retry asks for the same page; for
                    // example, page 3 failing returns pageNo to 2.
                    if (!first) {
                        pageNo--;
                    }
                    target.setError(e.getErrorCode(), e.getErrorMsg());
                }));
    }

    /** Loads the next page when the list is scrolled to its last rows. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // A positive dy means a downward scroll, and canScrollVertically(1) is false once
                // the list cannot scroll further down.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }
}
