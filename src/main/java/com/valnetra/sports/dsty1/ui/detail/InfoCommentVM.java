/*
 * Loads a comment's replies one page at a time and also handles reports and likes for news
 * comments. pageNum is shared between the load methods and the asynchronous callbacks. Each
 * request captures its page so that a late answer to an outdated page is dropped, and a failed
 * later page moves the counter back. Successful pages go to sonCommentsLiveData with a flag that
 * is true only for page 1. Report reasons go to their own LiveData, while report and like results
 * are discarded.
 */
package com.valnetra.sports.dsty1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.SonCommentList;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.HashMap;
import java.util.Map;

import app.news.api.NewsApi;
import callback.ApiCallback2;
import callback.ResultCallback;

/**
 * Replies of one news comment, page by page in hot or latest order, with the comment count, report
 * reasons, reporting and likes.
 */
public class InfoCommentVM extends BaseViewModel {
    static final String REPORT_REASONS_PATH = "/app/news/comment/report/reasons";
    static final String REPORT_PATH = "/app/news/comment/report";
    /**
     * Also the full-page threshold: a page with fewer rows than this ends paging.
     */
    static final int PAGE_SIZE = 20;

    /**
     * newsApi serves reply pages and likes; api serves the report reasons and the report itself.
     */
    private final NewsApi newsApi = new NewsApi();
    private final ApiClient api = new ApiClient();
    public LiveDataWrap<SonCommentList> sonCommentsLiveData = new LiveDataWrap<>();
    public LiveDataWrap<java.util.List<ReportAuthorReason>> reportReasonsLiveData = new LiveDataWrap<>();

    private String newsId;
    private int commentId;
    private int mainCommentId = -1;
    /**
     * Set and read by callers; paging here never changes it.
     */
    private int commentCount;
    private boolean refresh = true;
    /**
     * Sent negated to getSonComments, so the default false requests the other order.
     */
    private boolean sortByLatest;
    private boolean hasMore;
    /**
     * Shared with in-flight callbacks, which compare it with the page they asked for.
     */
    private int pageNum = 1;

    public InfoCommentVM(@NonNull Application application) {
        super(application);
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /** Whether the next result replaces the list (true) or is appended. */
    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setSortByLatest(boolean sortByLatest) {
        this.sortByLatest = sortByLatest;
    }

    /** True while the last page came back full. */
    public boolean hasMore() {
        return hasMore;
    }

    /** Loads the first page of replies. */
    public void loadComments() {
        // Going back to 1 makes any outstanding higher page stale, so its answer is dropped.
        pageNum = 1;
        requestPage();
    }

    public void loadMoreComments() {
        // Raised before the request; a failure of this page moves it back.
        pageNum++;
        requestPage();
    }

    private void requestPage() {
        // Captured so each callback knows which page it answers even after pageNum has moved.
        final int page = pageNum;
        // The user id is turned into a string by appending it to an empty string.
        addDisposable(newsApi.getSonComments(commentId, page, PAGE_SIZE, !sortByLatest, UserManager.getUid() + "",
                new ApiCallback2<SonCommentList>(this) {
                    @Override
                    public void onSuccess(SonCommentList data) {
                        // a later page that answers after a refresh went back to page 1 is dropped
                        if (page > pageNum) {
                            return;
                        }
                        // For example a page of 20 rows gives true and 19 gives false; a missing
                        // block or list also gives false.
                        hasMore = data != null && data.getSonComments() != null
                                && data.getSonComments().getList() != null
                                && data.getSonComments().getList().size() >= PAGE_SIZE;
                        // the page's extra: true for the first page (it replaces the replies shown)
                        sonCommentsLiveData.setDataWithExtra(data, page == 1);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (page > pageNum) {
                            return;
                        }
                        hasMore = false;
                        // For example page 3 failing while pageNum is still 3 sets it to 2, so the
                        // next loadMoreComments asks for page 3 again; page 1 is never moved back.
                        if (page > 1 && pageNum == page) {
                            pageNum--;
                        }
                        sonCommentsLiveData.setError(code, msg);
                    }
                }));
    }

    public void loadReportReasons() {
        addDisposable(api.queryEntityList(true, new HashMap<>(), REPORT_REASONS_PATH, ReportAuthorReason.class)
                .subscribe(data -> reportReasonsLiveData.setData(data),
                        (ErrorConsumer) error -> reportReasonsLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Reports the comment for the chosen reason. */
    public void reportComment(ReportAuthorReason reason, String commentId) {
        Map<String, Object> params = new HashMap<>();
        // A null reason sends id 0 and an empty reason text.
        params.put("reasonId", reason == null ? 0 : reason.getId());
        params.put("reason", reason == null ? "" : reason.getReason());
        params.put("commentId", commentId);
        // newsId is whatever setNewsId last stored, or null if it was never set.
        params.put("newsId", newsId);
        // Both success and failure are discarded, so the caller gets no feedback.
        addDisposable(api.queryEntity(false, params, REPORT_PATH, String.class)
                .subscribe(data -> { }, (ErrorConsumer) error -> { }));
    }

    public void likeComment(int commentId) {
        // The callback ignores the outcome; callers update the like state themselves.
        addDisposable(newsApi.likeComment(commentId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }
}
