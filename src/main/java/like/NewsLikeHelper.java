/*
 * Sends a like for one article through NewsApi and turns the reply into a bare success or failure
 * on the given ActionCallback, reported only while the helper's activity is not finishing.
 */
package like;

import android.app.Activity;

import app.news.api.NewsApi;
import callback.ActionCallback;
import callback.ApiCallback2;

/**
 * Likes articles from a list screen through the news service.
 */
public class NewsLikeHelper {

    private final Activity activity;
    private final NewsApi api = new NewsApi();

    public NewsLikeHelper(Activity activity) {
        this.activity = activity;
    }

    public void likeNews(String newsId, ActionCallback callback) {
        api.likeNews(newsId, new ApiCallback2<String>() {
            @Override
            public void onSuccess(String data) {
                // A missing callback or a closing screen drops the result silently.
                if (callback != null && !activity.isFinishing()) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The error code and message are not passed on.
                if (callback != null && !activity.isFinishing()) {
                    callback.onFailure();
                }
            }
        });
    }
}
