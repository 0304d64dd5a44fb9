package com.valnetra.sports.common.api;

import callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * Read reports of news articles: after an article has been open for a while the detail screens
 * send its id with a timestamp and the signature of that timestamp. The answer is not used.
 */
public class ArticleCommentApi extends ApiClient {

    private static final String newsReadUrl = ApiConstants.PATH_PREFIX + "-news/app/news/read/%s";

    /** Reports that the article was read; sign is the signature of time. */
    public Disposable reportRead(String articleId, String sign, String time, final ResultCallback<String> callback) {
        return getApi(RxHttp.postForm(getBaseUrl() + String.format(newsReadUrl, articleId)))
                .add("sign", sign)
                .add("time", time)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /** Same read report, under the name the text detail screen uses. */
    public Disposable loadComments(String articleId, String sign, String time, final ResultCallback<String> callback) {
        return reportRead(articleId, sign, time, callback);
    }

    /** Same read report, under the name the video detail screen uses. */
    public Disposable fetchComments(String articleId, String sign, String time, final ResultCallback<String> callback) {
        return reportRead(articleId, sign, time, callback);
    }
}
