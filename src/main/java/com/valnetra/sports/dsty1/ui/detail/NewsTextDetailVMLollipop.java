/*
 * Backs a news article detail screen: it loads the article from a preload cache or the network,
 * pages through its comments via LoadMoreVM, and sends follow, favorite, like and report requests.
 * articleId is shared state set by setArticleId and read by the detail load, the comment paging
 * and the read report, so it must be set first. Once an article reaches articleData, a timer
 * scaled to the preview length fires a signed read report. Results go out through the LiveDataWrap
 * fields, toasts, caller callbacks and a LiveEventBus notification carrying the article id.
 */
package com.valnetra.sports.dsty1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import reactive.Timer2;

import com.valnetra.sports.base.user.bean.AttentionResult;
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

import com.valnetra.sports.baselib.utils.ResourceUtils;

import toast.ToastUtils;

import http.HttpResponse;

import callback.ApiCallback2;
import callback.ResultCallback;

import sign.SignUtil;

import preloader.PreloadManager;

import app.loader.listener.PreloadCallback;

/**
 * Comments are the paged item type (CommitBean), and LoadMoreVM drives their loading through
 * fetchData.
 */
public class NewsTextDetailVMLollipop extends LoadMoreVM<CommitBean> {
    private NewsApi articleApi = new NewsApi();
    private ArticleCommentApi commitApi = new ArticleCommentApi();
    private NewsPersonalApi reportApi = new NewsPersonalApi();
    public LiveDataWrap<ArticleDetailBean> articleData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> authorReasons = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasons = new LiveDataWrap<>();

    /**
     * Starts null; every article-scoped request reads it, so setArticleId must run before
     * loadArticleDetail, loadPreloadedArticle, fetchData, collectArticle or the read report.
     */
    private String articleId = null;
    final int initialMode = 0;
    final int defaultMode = 1;
    /**
     * Sent with each comment page request; starts true and changes only through setRefreshEnabled.
     */
    private boolean refreshEnabled = true;

    public NewsTextDetailVMLollipop(@NonNull Application application) {
        super(application);
    }

    /**
     * shouldAdd chooses addAttention or cancelAttention; the caller's callback gets the result
     * directly and no LiveData is touched.
     */
    public void toggleAttention(int targetUserId, boolean shouldAdd, final ResultCallback<AttentionResult> callback) {
        if (shouldAdd) {
            articleApi.addAttention(targetUserId, callback);
        } else {
            articleApi.cancelAttention(targetUserId, callback);
        }
    }

    /**
     * true calls getFavorites and false calls removeNewsFavorite, both keyed by operateId; the
     * result goes straight to the caller's callback.
     */
    public void toggleCommentLike(String operateId, boolean shouldAdd, final ResultCallback<HttpResponse> callback) {
        if (shouldAdd) {
            articleApi.getFavorites(operateId, callback);
        } else {
            articleApi.removeNewsFavorite(operateId, callback);
        }
    }

    /**
     * Success goes through postArticleDetail, which also schedules the read report; failure stores
     * code and message as an error on articleData.
     */
    public void loadArticleDetail() {
        addDisposable(articleApi.getNewsDetailWithCallback(articleId, new ApiCallback2<ArticleDetailBean>(NewsTextDetailVMLollipop.this) {
            @Override
            public void onSuccess(ArticleDetailBean result) {
                postArticleDetail(result);
            }

            @Override
            public void onFailed(int code, String message) {
                articleData.setError(code, message);
            }
        }));
        // Posted right after the request is started, not when it finishes, so listeners get the id
        // even if the load later fails.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
    }


    @Override
    protected void fetchData() {
        // Request params and the result callback come from LoadMoreVM, which handles the returned
        // page.
        addDisposable(articleApi.getComments(articleId, isRefreshEnabled(), createRequestParams(), createCallback()));
    }

    public void collectArticle() {
        // Calls likeNews for the current article; success and failure are both ignored.
        addDisposable(articleApi.likeNews(articleId, new ApiCallback2<String>(NewsTextDetailVMLollipop.this) {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }

    public void likeComment(int commentId) {
        // Sends the like toggle for one comment id; success and failure are both ignored.
        addDisposable(articleApi.toggleCommentLike(commentId, new ApiCallback2<String>(NewsTextDetailVMLollipop.this) {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }

    public void loadAuthorReasons() {
        // The fetched list is stored in reportReasons; a failure leaves it unchanged.
        reportApi.getInformationReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                reportReasons.setData(result);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    public String getArticleId() {
        return articleId;
    }

    public void loadReportReasons() {
        // The fetched list is stored in authorReasons; a failure leaves it unchanged.
        reportApi.loadAuthorReportReasons(new ApiCallback2<List<ReportAuthorReason>>(NewsTextDetailVMLollipop.this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                authorReasons.setData(result);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    public void loadPreloadedArticle(final int key) {
        // The preload entry for key is removed once its result arrives. A null or unsuccessful
        // result falls back to loadArticleDetail, which posts the grey-refresh event itself, so
        // the event fires once on either path.
        PreloadManager.observe(key, new PreloadCallback<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void onResult(PreloaderResult<ArticleDetailBean> articleDetailBeanPreloaderResult) {
                PreloadManager.remove(key);
                if (articleDetailBeanPreloaderResult != null && articleDetailBeanPreloaderResult.isSucceed()) {
                    postArticleDetail(articleDetailBeanPreloaderResult.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
                } else {
                    loadArticleDetail();
                }
            }
        });

    }

    private void postArticleDetail(ArticleDetailBean data) {
        articleData.setData(data);
        // A null bean, or one without news, still reaches articleData but schedules no read
        // report. The delay uses integer division: a 250-character preview gives 250 * 3 / 100 = 7
        // seconds, and anything under 34 characters gives 0, firing at once.
        if (data != null && data.getNews() != null) {
            // delay grows with the length of the preview text
            scheduleCommentLoad(data.getNews().getPreview().length() * 3 / 100);
        }
    }

    private void scheduleCommentLoad(int seconds) {
        // The subscription is registered through addDisposable; the emitted value is handed to
        // loadComments, which does not read it.
        addDisposable(Timer2.timer(seconds, TimeUnit.SECONDS).subscribe(aLong -> loadComments(aLong)));
    }

    /**
     * Sends a read report for the article: the current millisecond time goes out raw and inside
     * the signed string, which is that time followed by a fixed suffix; the response is discarded
     * by EmptyStringCallback.
     */
    private void loadComments(Long aLong) throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        String sign = SignUtil.sign(time + "YOUR_SIGN_SALT");
        addDisposable(commitApi.reportRead(articleId, sign, time, new EmptyStringCallback(this)));
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Sends the reason's text and id together with the brief and operation; reason must not be
     * null because both its getters are called.
     */
    public void submitReport(ReportAuthorReason reason, String brief, int operation) {
        reportApi.reportContent(reason.getReason(), brief, reason.getId(), operation, new ResultCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse result) {
                // Only a response code of 200 shows the success toast; any other code in a
                // successful response shows nothing.
                if (result.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.report_success));
                }
            }

            @Override
            public void onFailed(int code, String message) {

                // Every failure shows the same toast; code and message are not displayed.
                ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            }
        });
    }
}
