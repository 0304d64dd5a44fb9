/*
 * Holds the state and network calls behind a comment thread: paged loading of a post's comments,
 * posting a comment, liking, and loading report reasons and filing reports. refreshComments
 * fetches page 1, optionally aimed at one reply through sonId, and seeds currentPage, totalPages
 * and totalCount. loadNextPage then requests currentPage and advances it, and hasNextPage compares
 * the two. Both tag each loaded post with a view type through TopicDetailVM before posting the
 * result to commentListLiveData. Every load and submit sends parentId, so setParentId has to come
 * first.
 */
package com.valnetra.sports.dsty1.ui.detail;

import java.util.Map;
import java.util.HashMap;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ApiClient;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.news.api.NewsApi;
import app.news.api.NewsPersonalApi;

import callback.ApiCallback;
import callback.ApiCallback2;
import callback.ResultCallback;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.bean.TopicComment;
import com.valnetra.sports.dsty1.ui.community.bean.TopicCommentList;
import com.valnetra.sports.dsty1.ui.community.presenter.TopicDetailVM;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpResponse;

import java.util.List;

import resource.Resource;

import org.json.JSONObject;

import res.String_res;

import toast.ToastUtils;

import util.CountFormatter;

public class CommunityCommentVM extends BaseViewModel {


    /**
     * Endpoint used by submitComment, which calls ApiClient directly rather than a repository.
     */
    static final String POST_COMMENT_PATH = "/app/community/comment/post";
    private NewsApi communityRepository = new NewsApi();

    private NewsPersonalApi reportRepository = new NewsPersonalApi();

    /**
     * Receives a Resource only when report reasons load with a non-null list; failures leave it
     * unchanged.
     */
    public MutableLiveData<Resource<List<ReportAuthorReason>>> reportReasonsLiveData = new MutableLiveData<>();

    /**
     * Carries each loaded page, or the error code and message, to observers together with
     * loadMoreEnabled.
     */
    public LiveDataWrap<TopicCommentList> commentListLiveData = new LiveDataWrap<>();

    private String lastKey;

    /**
     * Total comment count taken from the reply section of the last response.
     */
    private int totalCount;

    final int sortDefault = 0;

    /**
     * 默认 && 最新
     */
    final int sortLatest = 1;

    public CommunityCommentVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Sent as the page size on every comment request and used when computing oldestPage. After
     * each load, currentPage holds the next page to request, not the last one loaded.
     */
    private final int pageSize = 15;
    /**
     * 当前页码
     */
    private int currentPage = 1;

    /**
     * 当前最旧的页码
     */
    private int oldestPage = 0;

    /**
     * 总页数
     */
    private int totalPages = 1;

    private boolean showAll = true;

    /**
     * 是否开启加载更多
     */
    private boolean loadMoreEnabled = true;

    /**
     * 父id
     */
    private int parentId = 0;

    /**
     * 动态回复id
     */
    private int sonId = 0;


    /**
     * Tags the parent post and every non-null reply with the view type the adapter uses to pick a
     * layout, updating the objects in place. An empty reply list returns early after the parent is
     * already tagged.
     */
    private void applyItemViewTypes(TopicCommentList topicCommentList) {
        if (topicCommentList == null) {
            return;
        }

        CommunityPost parent = topicCommentList.getParent();
        TopicComment son = topicCommentList.getSon();

        if (parent != null) {
            int parentViewType = TopicDetailVM.resolveItemViewType(parent);
            parent.setItemViewType(parentViewType);
        }

        if (son != null) {
            List<CommunityPost> list = son.getList();
            if (list == null || list.isEmpty()) {
                return;
            }
            for (CommunityPost item : list) {
                if (item != null) {
                    int itemViewType = TopicDetailVM.resolveItemViewType(item);
                    item.setItemViewType(itemViewType);
                }
            }
        }
    }


    public void likeComment(int commentId) {
        addDisposable(communityRepository.likeComment(commentId, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String result) {
                // On success the comment id is posted as a string under the KEY_COMMIT_LIKE bus
                // key; failures are dropped without feedback.
                LiveEventBus.get("KEY_COMMIT_LIKE", String.class).post(commentId + "");
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }


    public void submitComment(String content, ApiCallback<String> callback) {
        Map<String, Object> commentParams = new HashMap<>();
        commentParams.put("content", content);
        // The comment is attached to the thread through parentId, so setParentId must have been
        // called first.
        commentParams.put("postId", getParentId());
        ResultCallback<String> commentCallback = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (callback == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(response)) {
                        callback.onFailed(0, ResourceUtils.getString(String_res.submit_failed));
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    // Success needs the JSON code field to read "200", and optString also turns a
                    // numeric 200 into that string. Any other code, an empty body or a parse error
                    // reports submit_failed with code 0.
                    if ("200".equals(jsonObject.optString("code"))) {
                        callback.onSuccess(ResourceUtils.getString(String_res.submit_success));
                    } else {
                        callback.onFailed(0, ResourceUtils.getString(String_res.submit_failed));
                    }
                } catch (Exception e) {
                    callback.onFailed(0, ResourceUtils.getString(String_res.submit_failed));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    // Network errors lose their original code and message; the caller gets code 0
                    // and the generic failure text.
                    callback.onFailed(0, ResourceUtils.getString(String_res.submit_failed));
                }
            }
        };
        addDisposable(new ApiClient().queryEntity(false, commentParams, POST_COMMENT_PATH, String.class)
                .subscribe(commentCallback::onSuccess, (ErrorConsumer) e -> commentCallback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }


    /**
     * 获取父id
     */
    public int getParentId() {
        return parentId;
    }

    /**
     * 拉取字典-举报X理由
     */
    public void loadReportReasons() {
        addDisposable(reportRepository.getPostReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                if (result != null) {
                    Resource<List<ReportAuthorReason>> resource = new Resource<>();
                    resource.setData(result);
                    reportReasonsLiveData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }

    /**
     * 获取动态id查看回复
     */
    public String getSonIdString() {
        // An empty string means no reply is targeted; any id of zero or below, including the -1
        // set after a refresh, counts as none.
        return sonId > 0 ? String.valueOf(sonId) : "";
    }


    public int getTotalCount() {
        return totalCount;
    }

    public boolean hasNextPage() {
        // currentPage already points past the last page loaded. Example: a refresh that returns
        // page 1 of 3 sets currentPage to 2, so 2 <= 3 is true; after pages 2 and 3 it is 4, and
        // the check turns false.
        return currentPage <= totalPages;
    }


    public void refreshComments() {
        // Always requests page 1 and sends the reply id from getSonIdString, which is empty when
        // none is set.
        addDisposable(communityRepository.getTopicComments(getParentId(), 1, pageSize,
                isShowAll(), getSonIdString(), new ApiCallback2<TopicCommentList>(this) {
                    @Override
                    public void onSuccess(TopicCommentList res) {
                        if (res != null) {
                            applyItemViewTypes(res);
                            TopicComment son = res.getSon();
                            res.getParent();

                            if (res.getSon() != null) { //　整体评论分页
                                setTotalCount(son.getTotalCount());
                                totalPages = son.getTotalPage();
                                // The server's pageNum is taken as the loaded page and then
                                // advanced, so a refresh aimed at a reply can resume paging beyond
                                // page 2.
                                currentPage = son.getPageNum();

                                if (!TextUtils.isEmpty(getSonIdString())) {// 回复分页
                                    currentPage += 1;
                                    List<CommunityPost> list = son.getList();
                                    if (CountFormatter.isEmpty(list)) {
                                        oldestPage = 0;
                                    } else {
                                        // The ternary covers the whole sum, so any non-empty list
                                        // subtracts 1. Example: 20 replies on page 1 give
                                        // currentPage 2, and 20/15 + 20%15 = 6 is above 0, so
                                        // oldestPage is 1.
                                        oldestPage = currentPage - (list.size() / pageSize + list.size() % pageSize > 0 ? 1 : 0);
                                    }
                                } else {
                                    currentPage += 1;
                                    oldestPage = 0;
                                }
                            }
                        }
                        setSonId(-1);// 再次进入清空
                        // The result is posted even when it is null, so observers receive a null
                        // list in that case.
                        commentListLiveData.postSuccess(res, loadMoreEnabled);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        commentListLiveData.postError(code, message);
                    }
                }));
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * 下一页 分页加载
     */
    public void loadNextPage() {
        // Requests the page stored in currentPage with no reply id; it normally follows
        // refreshComments, which seeds currentPage from the server's page number.
        addDisposable(communityRepository.getTopicComments(getParentId(),
                currentPage,
                pageSize,
                isShowAll(),
                "", new ApiCallback2<TopicCommentList>(this) {
                    @Override
                    public void onSuccess(TopicCommentList res) {
                        if (res != null) {
                            applyItemViewTypes(res);
                            TopicComment son = res.getSon();
                            res.getParent();
                            if (res.getSon() != null) {
                                setTotalCount(son.getTotalCount());
                                totalPages = son.getTotalPage();
                                // Advanced locally rather than read from the response, so each
                                // success moves one page forward; a failure leaves it unchanged,
                                // and a repeat call requests the same page.
                                currentPage += 1;
                            }
                        }
                        commentListLiveData.postSuccess(res, loadMoreEnabled);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        commentListLiveData.postError(code, message);
                    }
                }));

    }

    /**
     * 举报作者
     */
    public void reportAuthor(ReportAuthorReason appealReason, int id) {
        // Sends the reason text, the reported id as a string and the reason's id. A success toast
        // appears only when the response code is 200, and other codes show nothing.
        addDisposable(reportRepository.reportContent(appealReason.getReason(), String.valueOf(id), appealReason.getId(), 1,
                new ResultCallback<HttpResponse>() {
                    @Override
                    public void onSuccess(HttpResponse result) {
                        if (result.getCode() == 200) {
                            ToastUtils.show(ResourceUtils.getString(String_res.report_success));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtils.show(ResourceUtils.getString(String_res.report_failed));
                    }
                }));
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSonId(int sonId) {
        this.sonId = sonId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    private int pendingCount = 0;

}
