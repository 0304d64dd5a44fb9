/*
 * Forwards a like to the news API and relays the outcome to a LikeCallback. TYPE_NEWS passes the
 * id straight to likeNews, and any other type must parse as an int before likeComment is called.
 * The relay passes on only the failure message and does nothing when the callback is null.
 */
package repository;

import app.news.api.NewsPersonalApi;
import callback.DataCallback;
import http.HttpResponse;
import like.LikeCallback;

/**
 * Sends likes to the news service: type 0 likes an article, any other type likes a comment
 * (the id is then the comment's numeric id).
 */
public class LikeRepository {

    public static final int TYPE_NEWS = 0;

    private final NewsPersonalApi api = new NewsPersonalApi();

    public void like(String id, int type, LikeCallback callback) {
        DataCallback<HttpResponse> relay = new DataCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }
        };
        if (type == TYPE_NEWS) {
            api.likeNews(id, relay);
        } else {
            int commentId;
            try {
                // A null id becomes the empty string, so it fails parsing like any non-number, and
                // trim lets " 42 " through as 42. On failure the relay reports code -1 and the API
                // is never called.
                commentId = Integer.parseInt(id == null ? "" : id.trim());
            } catch (NumberFormatException e) {
                relay.onFailed(-1, "bad comment id: " + id);
                return;
            }
            api.likeComment(commentId, relay);
        }
    }
}
