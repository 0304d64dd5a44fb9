package like;

import http.HttpResponse;

/**
 * Result of a like request: the server's reply, or the failure message.
 */
public interface LikeCallback {

    void onSuccess(HttpResponse response);

    void onFailed(String msg);
}
