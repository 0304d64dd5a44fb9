/*
 * Backs a topic detail page. loadTopicDetail fetches the topic with its first reply page in one
 * call, publishes the topic on topicData and keeps that page in firstPage. loadComments then
 * publishes the cached page on commentsData without a second request, and later calls fetch the
 * following pages by pageNum. Sorting, report reasons, reporting, deleting, following the author
 * and liking replies are separate one-shot calls. The static helpers map a post's media to a row
 * type and a media-area type for other lists too.
 */
package com.valnetra.sports.dsty1.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.bean.TopicCommentGroup;
import com.valnetra.sports.dsty1.ui.community.bean.TopicCommentList;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.news.api.NewsApi;
import callback.ApiCallback2;
import callback.ResultCallback;

/**
 * Topic (post) detail: the topic with its reply pages in "desc" or "asc" order, report reasons,
 * report, delete, follow of the author and reply likes.
 */
public class TopicDetailVM extends BaseViewModel {
    static final String REPORT_REASONS_PATH = "/app/post/report/reasons";
    static final String REPORT_PATH = "/app/post/report";
    static final int PAGE_SIZE = 20;

    private final NewsApi newsApi = new NewsApi();
    private final ApiClient api = new ApiClient();
    public LiveDataWrap<TopicCommentGroup> topicData = new LiveDataWrap<>();
    public LiveDataWrap<List<CommunityPost>> commentsData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasons = new LiveDataWrap<>();

    private String topicId = "";
    /**
     * Requests pass "desc".equals(sortOrder), so any other value, null included, sends false.
     */
    private String sortOrder = "desc";
    private boolean toFirst;
    private int pageNum = 1;
    /**
     * The reply page that came with the topic, held until resetPaging clears it; while it is set,
     * loadComments with a group reuses it.
     */
    private TopicCommentList firstPage;

    public TopicDetailVM(@NonNull Application application) {
        super(application);
    }

    /** Row type of a post in the detail list: 3 video, 2 images, 1 text only. */
    public static int resolveItemViewType(CommunityPost post) {
        if (post == null) {
            return 1;
        }
        // Video is checked first, so a post with a video and three images is type 3.
        if (!TextUtils.isEmpty(post.getVideoUrl())) {
            return 3;
        }
        List<String> images = post.getPostImgLists();
        return images != null && !images.isEmpty() ? 2 : 1;
    }

    /** Media area of a post: 2 one video or one image, 1 an image grid, 0 no media. */
    public static int getMediaType(CommunityPost post) {
        if (post == null) {
            return 0;
        }
        if (!TextUtils.isEmpty(post.getVideoUrl())) {
            return 2;
        }
        List<String> images = post.getPostImgLists();
        if (images == null || images.isEmpty()) {
            return 0;
        }
        // One image shares type 2 with a video; two or more images give the grid type, so three
        // images return 1.
        return images.size() == 1 ? 2 : 1;
    }

    public void setTopicId(String topicId) {
        // Null is stored as empty, so getTopicId never returns null.
        this.topicId = topicId == null ? "" : topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setToFirst(boolean toFirst) {
        this.toFirst = toFirst;
    }

    /** True once when the page was opened to show the first reply; clears the flag. */
    public boolean shouldScrollToTop() {
        boolean result = toFirst;
        // Cleared on read, so the jump to the first reply happens once and not on every later
        // check.
        toFirst = false;
        return result;
    }

    /** The detail always lists the replies under the topic. */
    public boolean isCommentMode() {
        return true;
    }

    public void resetPaging() {
        // Clearing firstPage makes the next loadComments(group) fetch page 1 from the server
        // instead of reusing the cached page.
        pageNum = 1;
        firstPage = null;
    }

    /** Loads the topic and its first reply page; the topic is published on topicData. */
    public void loadTopicDetail() {
        // Forced to 1 here, so the cached page is page 1; once publishPage advances the counter,
        // the next uncached loadComments asks for page 2.
        pageNum = 1;
        addDisposable(newsApi.getTopicComments(toInt(topicId), pageNum, PAGE_SIZE, "desc".equals(sortOrder),
                UserManager.getUid() + "", new ApiCallback2<TopicCommentList>(this) {
                    @Override
                    public void onSuccess(TopicCommentList data) {
                        firstPage = data;
                        TopicCommentGroup group = new TopicCommentGroup();
                        // A null response still publishes a group, with a null parent.
                        group.setParent(data == null ? null : data.getParent());
                        topicData.setData(group);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        topicData.setError(code, msg);
                    }
                }));
    }

    /**
     * Publishes the replies on commentsData: with a group, the first page that came with the
     * topic; without one, the next page in the current order.
     */
    public void loadComments(TopicCommentGroup group) {
        // The request is skipped only when there is both a group and a cached page; a null group
        // always fetches pageNum.
        if (group != null && firstPage != null) {
            publishPage(firstPage);
            return;
        }
        addDisposable(newsApi.getTopicComments(toInt(topicId), pageNum, PAGE_SIZE, "desc".equals(sortOrder),
                UserManager.getUid() + "", new ApiCallback2<TopicCommentList>(this) {
                    @Override
                    public void onSuccess(TopicCommentList data) {
                        publishPage(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failed fetch leaves pageNum unchanged, so calling again retries the
                        // same page.
                        commentsData.setError(code, msg);
                    }
                }));
    }

    private void publishPage(TopicCommentList page) {
        List<CommunityPost> list = new ArrayList<>();
        // A missing page, son or list yields an empty list rather than null, so observers always
        // receive a list.
        if (page != null && page.getSon() != null && page.getSon().getList() != null) {
            list.addAll(page.getSon().getList());
        }
        // Advanced even for an empty page: it is 2 after the cached first page and 3 after the
        // next fetch.
        pageNum++;
        commentsData.setData(list);
    }

    public void loadReportReasons() {
        addDisposable(api.queryEntityList(true, new HashMap<>(), REPORT_REASONS_PATH, ReportAuthorReason.class)
                .subscribe(data -> reportReasons.setData(data),
                        (ErrorConsumer) error -> reportReasons.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Reports the topic for the chosen reason; type 2 for an anchor's topic, 1 otherwise. */
    public void reportTopic(ReportAuthorReason reason, int topicId, int type) {
        Map<String, Object> params = new HashMap<>();
        // Without a reason the report is still sent, with reasonId 0 and an empty reason text.
        params.put("reasonId", reason == null ? 0 : reason.getId());
        params.put("reason", reason == null ? "" : reason.getReason());
        params.put("topicId", topicId);
        params.put("type", type);
        // Both outcomes are ignored, so callers get neither a confirmation nor an error.
        addDisposable(api.queryEntity(false, params, REPORT_PATH, String.class)
                .subscribe(data -> { }, (ErrorConsumer) error -> { }));
    }

    public void delete(String id, ResultCallback<String> callback) {
        addDisposable(newsApi.deletePost(id, callback));
    }

    /** Follows (follow true) or unfollows the user. */
    public void followUser(int userId, boolean follow, ResultCallback<AttentionResult> callback) {
        // A true follow calls addAttention, otherwise cancelAttention; either way the callback
        // gets the result.
        addDisposable(follow ? newsApi.addAttention(userId, callback) : newsApi.cancelAttention(userId, callback));
    }

    public void likeComment(int commentId) {
        // Success and failure are both discarded, so callers learn nothing about the like.
        addDisposable(newsApi.likeComment(commentId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    private static int toInt(String value) {
        try {
            // Any text that is not a whole int, such as "" or "12a", gives 0 instead of throwing.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
