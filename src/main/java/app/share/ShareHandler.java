/*
 * Contract for sharing to a platform chosen by an int. Image sharing, content sharing and
 * authorization report back through a ShareCallback, and onNewIntent passes on incoming intents.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ShareHandler {
    void shareImage(int platform, ShareParams bitmapUtils, Activity activity, ShareCallback callback);

    void onNewIntent(Intent intent);

    void authorize(int platform, String account, Activity activity, ShareCallback shareCallback);

    boolean isAppInstalled(Context context);

    void shareContent(int platform, String title, String intro, String url, ShareParams bitmapUtils, Activity activity, ShareCallback callback);
}
