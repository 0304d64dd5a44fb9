/*
 * Pages top-level and child comments for a news item, publishes new comments and likes comments,
 * reporting each outcome as a Resource on its own MutableLiveData. Paging counters live here and
 * move forward only in success callbacks, so a failed request can be retried at the same page and
 * resetPaging is needed to start over. Both comment loaders also update totalCountLiveData.
 * Network work is registered through addDisposable, and a liked comment's position goes to the
 * CommentSheet given to setLikeListener.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.news.api.NewsApi;
import repository.NewsRepository;

import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.dsty1.ui.home.bean.CommentBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.home.bean.SonCommentBeanList;

import comment.CommentSheet;

import resource.Resource;

import toast.ToastUtils;

import java.util.List;

import callback.ResultCallback;

public class CommentVM extends BaseViewModel {
    private NewsRepository repository = new NewsRepository();
    /**
     * A NewsApi instance, used for child comments and likes rather than the repository.
     */
    private NewsApi sonRepository = new NewsApi();

    /**
     * 1-based numbers of the next page to request; each advances by one per non-empty page
     * received.
     */
    private int page = 1, sonPage = 1;
    private int pageSize = 15;
    /**
     * Child comments are requested 100 per page, against 15 for top-level ones.
     */
    private int sonPageSize = 100;
    protected boolean hasMoreComments = true;
    protected boolean hasMoreSonComments;
    
    public MutableLiveData<Resource<List<CommentBean.ListBean>>> commentsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CommentBean.ListBean>>> sonCommentsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<Integer>> totalCountLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<PublishCommentResBean>> publishResultLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<Integer>> likeResultLiveData = new MutableLiveData<>();
    private CommentSheet likeListener;

    public CommentVM(@NonNull Application application) {
        super(application);
    }

    public void loadComments(String newsId, String tabId, List listData, boolean isNeedReset) {
        // hasMoreComments starts true (and again after resetPaging), so the first call loads the
        // first page; loadCommentPage then keeps it up to date.
        if(hasMoreComments)
            loadCommentPage(newsId, tabId, listData, isNeedReset);
        else {
            // The Integer.MAX_VALUE code marks "everything loaded", so observers can tell it from
            // the Integer.MIN_VALUE "no data" case and from network error codes.
            Resource<List<CommentBean.ListBean>> resource = new Resource<>();
            resource.setError(Integer.MAX_VALUE,"已加载全部");
            commentsLiveData.setValue(resource);
        }
    }

    /**
     * Back to the first page of comments and of child comments.
     */
    public void resetPaging() {
        hasMoreComments = true;
        // Unlike hasMoreComments, the child flag is reset to false, not true.
        hasMoreSonComments = false;
        sonPage = 1;
        page = 1;
    }

    public void publishComment(String newsId, String content, String parentId,String replyUid) {
        // A non-null result is posted and toasted; a null result only shows the failure toast and
        // leaves publishResultLiveData untouched.
        addDisposable(repository.publishComment(newsId, content,parentId, replyUid,new ResultCallback<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean result) {
                if(result != null) {
                    Resource<PublishCommentResBean> resource = new Resource<>();
                    resource.setData(result);
                    publishResultLiveData.setValue(resource);
                    ToastUtils.show("评论成功");
                } else ToastUtils.show("评论失败");
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<PublishCommentResBean> resource = new Resource<>();
                // An empty failure message is replaced by the fixed network-error text so
                // observers always receive something to show.
                resource.setError(code,TextUtils.isEmpty(msg) ? "网络异常" : msg);
                publishResultLiveData.setValue(resource);
            }
        }));
    }

    public void likeComment(int position,int targetId){
        // Any non-empty response string counts as a successful like and is reported by list
        // position; failures only show a toast and post no LiveData value.
        addDisposable(sonRepository.likeComment(targetId,new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result))
                    likeListener.likeComment(position);
            }

            @Override
            public void onFailed(int code, String msg) {
              ToastUtils.show("点赞失败");
            }
        }));

    }

    public void loadCommentPage(String newsId, String tabId, List listData, boolean isNeedReset) {


        // page is read when the request is sent, so two calls made before the first answer would
        // both request the same page.
        addDisposable(repository.getComments(newsId, tabId,page, pageSize,new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                if(result != null && result.getList() != null && !result.getList().isEmpty()) {
                    Resource<Integer> countResource = new Resource<>();
                    countResource.setData(result.getTotalCount());
                    totalCountLiveData.setValue(countResource);
                    // Worked example: with page 1 and totalPage 3 the flag becomes true and page
                    // moves to 2; a response on page 3 sets it false.
                    hasMoreComments = page < result.getTotalPage();
                    // The resource carries hasMore true for every non-empty page; the real end of
                    // the list is kept in hasMoreComments and checked by the next loadComments
                    // call.
                    resource.setHasMore(true);
                    resource.setData(result.getList());
                    // status value that marks the first page
                    if (page == 1)
                        resource.setStatus(-2147483647);
                    page++;
                }else {
                    // An empty page after the first means the list has ended: the returned list is
                    // posted as data, not as an error.
                    if(page > 1) {
                        hasMoreComments = false;
                        resource.setData(result.getList());
                    }else {
                        // Only an empty first page is reported as the "no data" error, code
                        // Integer.MIN_VALUE.
                        resource.setError(Integer.MIN_VALUE,"暂无数据");
                    }
                }
                commentsLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                // page is left unchanged, so calling again retries the same page.
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                resource.setError(code,TextUtils.isEmpty(msg) ? "网络异常" : msg);
                commentsLiveData.setValue(resource);
            }
        }));
    }

    public void loadSonComments(String newsId,  boolean isNeedReset) {

        // isNeedReset is handed to getSonCommentBeans as is, along with an empty string argument.
        addDisposable(sonRepository.getSonCommentBeans(newsId, sonPage, sonPageSize, isNeedReset,"",new ResultCallback<SonCommentBeanList>() {
            @Override
            public void onSuccess(SonCommentBeanList result) {
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                if(result.getSonComments() != null && result.getSonComments().getList() != null && !result.getSonComments().getList().isEmpty()) {
                    Resource<Integer> countResource = new Resource<>();
                    countResource.setData(result.getSonComments().getTotalCount());
                    totalCountLiveData.setValue(countResource);
                    // Same rule as top-level paging: sonPage 1 of totalPage 2 gives true, then
                    // sonPage becomes 2.
                    hasMoreSonComments = sonPage < result.getSonComments().getTotalPage();
                    sonPage++;
                    resource.setData(result.getSonComments().getList());

                }else {
                    // Here any empty child page, not only the first, is posted as the
                    // Integer.MIN_VALUE "no data" error.
                    resource.setError(Integer.MIN_VALUE,"暂无数据");
                }
                sonCommentsLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                resource.setError(code,TextUtils.isEmpty(msg) ? "网络异常" : msg);
                sonCommentsLiveData.setValue(resource);
            }
        }));
    }

    /**
     * The listener is needed before any likeComment succeeds, since the success path calls it
     * directly.
     */
    public void setLikeListener(CommentSheet listener) {
        this.likeListener = listener;
    }
}
