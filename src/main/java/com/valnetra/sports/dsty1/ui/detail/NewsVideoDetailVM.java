/*
 * Drives an article or video detail screen and pages its comments through the LoadMoreVM base. The
 * detail arrives either from the network in loadDetail or from a PreloadManager entry in
 * loadPreloadedDetail, and both paths meet in onArticleDetail. That method publishes the detail to
 * detailLiveData, then starts a timer whose length comes from the preview text before requesting
 * comments. articleId is the shared state: setArticleId must run before loading, liking or
 * fetching comments, because those calls pass it straight to the APIs. Follow, like, collect and
 * report actions forward a caller's ResultCallback, or update LiveData and toasts, and most
 * register their subscriptions through addDisposable.
 */
package com.valnetra.sports.dsty1.ui.detail;

import java.util.Map;
import java.util.HashMap;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ApiClient;
import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.common.api.ArticleCommentApi;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.ArticleDetailBean;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty5.entity.PreloaderResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import http.HttpResponse;

import app.resources3.StringRes;

import callback.ResultCallback;
import callback.ApiCallback2;

import app.news.api.NewsPersonalApi;
import app.news.api.NewsApi;

import sign.SignUtil;

import preloader.PreloadManager;

import app.loader.listener.PreloadCallback;

public class NewsVideoDetailVM extends LoadMoreVM<CommitBean> {
    /**
     * Endpoint path that toggleCommentLike posts to through ApiClient, with commentId and like as
     * parameters.
     */
    static final String COMMENT_LIKE_PATH = "/app/news/comment/like";
    /** Kinds of like the detail screen sends: the article itself or one of its comments. */
    public static final int LIKE_ARTICLE = 1;
    public static final int LIKE_COMMENT = 2;
    private NewsApi articleApi = new NewsApi(); // 文章和评论接口类
    private ArticleCommentApi commentApi = new ArticleCommentApi(); // 文章和评论接口类
    private NewsPersonalApi reportApi = new NewsPersonalApi(); // 作者举报接口类


    /**
     * Holds the loaded detail, which can be null, or the error code and message when the network
     * load fails.
     */
    public LiveDataWrap<ArticleDetailBean> detailLiveData = new LiveDataWrap<>();
    // -- 作者举报原因数据 --
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonsLiveData = new LiveDataWrap<>();


    /**
     * Stays null until setArticleId is called, and every article request reads it at call time.
     */
    private String articleId = null;
    final int startPage = 0;
    final int pageStep = 1;


    /**
     * Starts true and changes only through setHasMore2; fetchData passes it to getComments on each
     * page request.
     */
    private boolean hasMore2 = true;

    public NewsVideoDetailVM(@NonNull Application application) {
        super(application);
    }

    // -- 点击关注/取关作者：followAvatar --

    /**
     * 点击关注/取关作者：followAvatar
     */

    public void toggleAttention(int followId, boolean isAttention, ResultCallback<AttentionResult> callback) {
        // The flag is the state wanted: true calls addAttention and false calls cancelAttention,
        // both with the caller's callback.
        if (isAttention) {
            articleApi.addAttention(followId, callback);
        } else {
            articleApi.cancelAttention(followId, callback);
        }
    }

    //点赞取消点赞评论接口
    public void toggleCommentLike(String commentId, boolean isAction, ResultCallback<HttpResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("like", isAction);
        // The error lambda is cast to ErrorConsumer so its parameter exposes getErrorCode and
        // getErrorMsg, which are forwarded to callback.onFailed.
        addDisposable(new ApiClient().queryEntity(false, params, COMMENT_LIKE_PATH, HttpResponse.class)
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /** Collects the article (isCollect) or takes it out of the collection. */
    public void toggleCollect(String newsId, boolean isCollect, ResultCallback<HttpResponse> callback) {
        // True adds the article to favorites and false removes it; either subscription is
        // registered for disposal.
        if (isCollect) {
            addDisposable(articleApi.getFavorites(newsId, callback));
        } else {
            addDisposable(articleApi.removeNewsFavorite(newsId, callback));
        }
    }


    /**
     * 加载文章详情 以及其他东西
     */
    public void loadDetail() {
        addDisposable(articleApi.getNewsDetailWithCallback(articleId, new ApiCallback2<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean newsDetailBean) {
                onArticleDetail(newsDetailBean);
            }

            @Override
            public void onFailed(int errCode, String message) {
                detailLiveData.setError(errCode, message);
            }
        }));
        // Posted as soon as the request starts, so listeners get the article id whether the load
        // succeeds or fails.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
    }

    //    加载评论列表
    @Override
    protected void fetchData() {
        // Page hook called by LoadMoreVM; the base class supplies the request parameters and the
        // callback that receives each page.
        addDisposable(articleApi.getComments(articleId, getHasMore2(), createRequestParams(), createCallback()));
    }


    public void likeArticle() {
        // Only a success posts the article id on the KEY_INFO_LIKE bus; a failure does nothing.
        addDisposable(articleApi.likeNews(articleId, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String s) {
                LiveEventBus.get("KEY_INFO_LIKE", String.class).post(articleId);
            }

            @Override
            public void onFailed(int errCode, String message) {

            }
        }));
    }

    /**
     * 点赞评论
     *
     * @param adapterPosition
     */
    public void likeComment(int adapterPosition) {
        // Sends the adapter position, not a comment id, to the API; both outcomes are ignored.
        addDisposable(articleApi.toggleCommentLike(adapterPosition, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(int errCode, String message) {

            }
        }));
    }

    public String getArticleId() {
        return articleId;
    }

    /**
     * 加载举报的原因
     */
    public void loadReportReasons() {
        // Successful reasons replace reportReasonsLiveData's value; a failure leaves the earlier
        // value in place.
        reportApi.getInformationReportReasons(new ApiCallback2<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                reportReasonsLiveData.setData(reasons);
            }

            @Override
            public void onFailed(int errCode, String message) {
            }
        });
    }


    private void onArticleDetail(ArticleDetailBean data) {
        detailLiveData.setData(data);
        // The LiveData is set before this guard, so observers see even a null detail, but no
        // comment load is scheduled then.
        if (data == null || data.getNews() == null) {
            return;
        }
        final String
                preview = data.getNews().getPreview();

        // 计算识别延迟时间并开启倒计时
        int seconds = preview.length() * 3 / 100;
        // Integer division: a 250-character preview gives 750 / 100 = 7 seconds, and any preview
        // under 34 characters gives 0, so the comment request fires at once.
        scheduleCommentLoad(seconds);
    }

    private void scheduleCommentLoad(int seconds) {
        // The timer is registered with the other disposables, and when it fires it calls
        // requestCommentList, whose checked exception the Completable action may throw.
        addDisposable(Completable.timer(seconds, TimeUnit.SECONDS).subscribe(
                () -> requestCommentList(0L)
        ));
    }


    /*下面是获取评论的东西*/
    private void requestCommentList(Long secCount) throws Exception {
        // The same timestamp string is put into the signed text and also passed to fetchComments,
        // so both must come from this one value.
        final String time = String.valueOf(System.currentTimeMillis());
        String sign = SignUtil.sign(time + "YOUR_SIGN_KEY");
        addDisposable(commentApi.fetchComments(articleId, sign, time, new NoOpCallback(this)));
    }

    /**
     * 爆料页预加载或者开详情页
     *
     * @param position
     */
    public void loadPreloadedDetail(int position) {
        // The preloaded entry is removed as soon as its result arrives, so each position is used
        // once. On success it goes through onArticleDetail, and any other result falls back to the
        // network load.
        PreloadManager.load(position, new PreloadCallback<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void onResult(PreloaderResult<ArticleDetailBean> result) {
                PreloadManager.remove(position);
                if (result != null && result.isSucceed()) {
                    onArticleDetail(result.getData());
                    // Mirrors the event loadDetail posts, so each path posts once; the fallback
                    // branch gets it from loadDetail itself.
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
                } else {
                    loadDetail();
                }
            }
        });
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean getHasMore2() {
        return hasMore2;
    }

    /**
     * Sends the reason text and id together with the user's text and type. Success shows a toast
     * only when the response code is 200, other codes stay silent, and a failure shows the failure
     * toast.
     */
    public void reportAuthor(ReportAuthorReason reason, String _text, int type) {
        reportApi.reportContent(reason.getReason(), _text, reason.getId(), type, new ResultCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                if (response.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.report_success));
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            }
        });
    }

    public void setHasMore2(boolean hasMore2) {
        this.hasMore2 = hasMore2;
    }
}
