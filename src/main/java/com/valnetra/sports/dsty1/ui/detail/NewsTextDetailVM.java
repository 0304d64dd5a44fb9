/*
 * Backs a news article detail screen: it loads the article, pages its comments through the
 * inherited LoadMoreVM refresh/loadMore cycle, and runs likes, favorites, follows and reports
 * against the news APIs. Requests use newsId, which the constructor sets to null, so setNewsId
 * must be called before any load. After an article arrives, from the network or from
 * PreloadManager, a one-shot timer fires a signed comments request whose delay scales with the
 * preview length. Results reach the screen through the public LiveData fields, or through
 * caller-supplied callbacks and toasts.
 */
package com.valnetra.sports.dsty1.ui.detail;

import resource.Resource;
import java.util.Map;
import java.util.HashMap;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ApiClient;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import reactive.Timer2;

import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ArticleCommentApi;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.ArticleDetailBean;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty5.entity.PreloaderResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.news.api.NewsApi;
import app.news.api.NewsPersonalApi;
import app.resources3.StringRes;

import toast.ToastUtils;

import http.HttpResponse;

import org.json.JSONObject;

import callback.ApiCallback;
import callback.ApiCallback2;
import callback.ResultCallback;

import sign.SignUtil;

import preloader.PreloadManager;

import app.loader.listener.PreloadCallback;

public class NewsTextDetailVM extends LoadMoreVM<CommitBean> {
    private NewsApi newsApi = new NewsApi();
    private ArticleCommentApi commentApi = new ArticleCommentApi();
    private NewsPersonalApi reportRepo = new NewsPersonalApi();
    /**
     * Receives the loaded article, or an error code and message when the detail request fails;
     * applyArticle also publishes null when handed null.
     */
    public LiveDataWrap<ArticleDetailBean> articleLiveData = new LiveDataWrap<>();
    /**
     * Filled only on a successful reasons request; a failure leaves the earlier value in place.
     */
    public LiveDataWrap<List<ReportAuthorReason>> authorReportReasons = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> articleReportReasons = new LiveDataWrap<>();
    /**
     * Shared key for article, comment, like and preload-event calls; stays null until setNewsId.
     */
    private String newsId ;
    /**
     * Endpoint that submitReport posts to through a fresh ApiClient rather than the news APIs.
     */
    static final String REPORT_PATH = "/app/news/report";
    /** First page of comments (after {@link #loadComments()}), and the pages after it. */
    public final MutableLiveData<Resource<List<CommitBean>>> commentsLiveData = refreshResult;
    /**
     * Same object as the inherited loadMoreResult, exposed under a comment-specific name for pages
     * after the first.
     */
    public final MutableLiveData<Resource<List<CommitBean>>> moreCommentsLiveData = loadMoreResult;

    final int statusIdle = 0;
    final int statusActive = 1;

    public NewsTextDetailVM(@NonNull Application application) {
        super(application);
        newsId = null;
    }

    @Override
    protected void fetchData() {
        // Called by the inherited paging logic for both the first page and later pages; the
        // useCache flag picks whether a cached response may be used.
        addDisposable(newsApi.getComments(newsId, isUseCache(), createRequestParams(), createCallback()));
    }

    /** The article's like (the page's like button); the read record goes out on the comment timer. */
    public void recordView() {
        // The reply is dropped on both success and failure, so the screen gets no confirmation
        // from here.
        addDisposable(newsApi.likeNews(newsId, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        }));
    }

    public void toggleCommentLike(int id) {
        // Outcome is discarded; any change to the shown like count must be handled by the caller.
        addDisposable(newsApi.toggleCommentLike(id, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        }));
    }

    /**
     * isAttended true sends a follow, false cancels it; the result goes straight to the caller's
     * callback.
     */
    public void changeAttention(int id, boolean isAttended, ResultCallback<AttentionResult> callback) {
        if (isAttended) {
            newsApi.addAttention(id, callback);
        } else {
            newsApi.cancelAttention(id, callback);
        }
    }

    /** Collects the article (isUp) or takes it out of the collection. */
    public void changeCommentVote(String id, boolean isUp, ResultCallback<HttpResponse> callback) {
        if (isUp) {
            addDisposable(newsApi.getFavorites(id, callback));
        } else {
            addDisposable(newsApi.removeNewsFavorite(id, callback));
        }
    }

    /**
     * Posts a newsId-only body and turns every outcome into one of two localized messages for the
     * observer, always with error code 0.
     */
    public void submitReport(String id, ApiCallback<String> observer) {
        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("newsId", id);
        ResultCallback<String> reportCallback = new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {

                try {
                    // A null observer makes the whole report fire-and-forget.
                    if(observer==null){
                        return;
                    }


                    // An empty body counts as a failed report, not a parse error.
                    if (TextUtils.isEmpty(s)) {
                        observer.onFailed(0, ResourceUtils.getString(StringRes.reportFailed));
                    } else {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString yields an empty string when "code" is absent, so a body
                        // without it is treated as failure.
                        String code = jsonObject.optString("code");
                        if ("200".equals(code)) {
                            observer.onSuccess(ResourceUtils.getString(StringRes.reportSucceeded));
                        } else {
                            observer.onFailed(0, ResourceUtils.getString(StringRes.reportFailed));
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON lands here and still reports failure rather than crashing.
                    observer.onFailed(0, ResourceUtils.getString(StringRes.reportFailed));
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if(observer!=null){
                    observer.onFailed(0, ResourceUtils.getString(StringRes.reportFailed));
                }
            }
        };
        // The ErrorConsumer cast selects the error handler type; its code and message are passed
        // on but then replaced by the generic failure text.
        addDisposable(new ApiClient().queryEntity(false, reportParams, REPORT_PATH, String.class)
                .subscribe(reportCallback::onSuccess, (ErrorConsumer) e -> reportCallback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    public void loadArticleReportReasons() {
        reportRepo.getInformationReportReasons(new ApiCallback2<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                articleReportReasons.setData(reasons);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    public void loadAuthorReportReasons() {
        reportRepo.getAuthorReportReasons(new ApiCallback2<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                authorReportReasons.setData(reasons);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Starts true, so the first comment page may come from cache until setUseCache(false).
     */
    private boolean useCache = true;

    /**
     * Success goes through applyArticle, which also starts the comment timer; failure only sets
     * the error on articleLiveData.
     */
    public void loadArticle() {
        addDisposable(newsApi.getNewsDetailWithCallback(newsId, new ApiCallback2<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                applyArticle(articleDetailBean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                articleLiveData.setError(errCode, errMsg);
            }
        }));
        // Posted as soon as the request is started, before its result is known.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
    }

    public void loadPreloadedArticle(final int preloadId) {
        // Waits for the result of a preload started elsewhere under the same id.
        PreloadManager.addListener(preloadId, new PreloadCallback<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void onResult(final PreloaderResult<ArticleDetailBean> result) {
                // Removing the entry first means each preloaded result is used once.
                PreloadManager.remove(preloadId);
                if (result != null && result.isSucceed()) {
                    applyArticle(result.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
                } else {
                    // A null or failed preload falls back to a network load, which posts the
                    // refresh event itself.
                    loadArticle();
                }
            }
        });
    }

    private void applyArticle(ArticleDetailBean article) {
        // Published before the null checks, so observers can see a null article.
        articleLiveData.setData(article);
        if (article != null&&article.getNews()!=null) {
            String preview = article.getNews().getPreview();
            // delay in seconds grows with the preview length (3 s per 100 chars)
            int delay = preview.length() * 3 / 100;
            scheduleRefresh(delay);
        }
    }

    private void scheduleRefresh(int i) {
        // The emitted tick value is handed on but not used by the receiving method.
        addDisposable(Timer2.timer(i, TimeUnit.SECONDS)
                .subscribe((aLong) -> loadComments(aLong)));
    }

    /**
     * Separate from the public no-argument loadComments: this sends one signed request per timer
     * tick and drops the reply, without touching paging state.
     */
    private void loadComments(Long aLong) throws Exception {
        // The same timestamp is both signed and sent, so the two must come from this one value.
        String time = String.valueOf(System.currentTimeMillis());
        // token signs the current timestamp together with the salt
        String wwb_token = SignUtil.sign(time + "YOUR_SIGN_SALT");
        addDisposable(commentApi.loadComments(newsId, wwb_token, time, new NoOpStringCallback(this)));
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void reportAuthor(final ReportAuthorReason reportAuthorBean, String content, int type) {
        // Sends the chosen reason's text and id with the free-text content and report type.
        reportRepo.reportContent(reportAuthorBean.getReason(), content, reportAuthorBean.getId(), type, new ResultCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse baseHttpResponse) {
                // A reply with any other code shows nothing; only a failed request shows the
                // generic error toast.
                if (baseHttpResponse.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.reportAuthorSucceeded));
                }
            }

            @Override
            public void onFailed(int i, String s) {
                ToastUtils.show(ResourceUtils.getString(StringRes.requestFailed));
            }
        });
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /** Loads the first page of comments in the current sort. */
    public void loadComments() {
        refresh();
    }

    public void loadMoreComments() {
        loadMore();
    }

    /**
     * These public methods only forward to the methods above, keeping a second set of names for
     * callers.
     */
    public void refreshArticle() {
        loadArticle();
    }

    public void loadPreloaded(int preloadId) {
        loadPreloadedArticle(preloadId);
    }

    public void likeComment(int commentId) {
        toggleCommentLike(commentId);
    }
}
