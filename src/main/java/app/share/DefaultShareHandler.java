/*
 * A ShareHandler that does nothing: every share, authorize and intent call returns without
 * invoking its callback, and isAppInstalled always returns false. Callers waiting on a callback
 * therefore never hear back.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class DefaultShareHandler implements ShareHandler {
    @Override
    public void shareImage(int platform, ShareParams bitmapUtils, Activity activity, ShareCallback callback) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void authorize(int platform, String account, Activity activity, ShareCallback shareCallback) {
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return false;
    }

    @Override
    public void shareContent(int platform, String title, String intro, String url, ShareParams bitmapUtils, Activity activity, ShareCallback callback) {
    }
}
