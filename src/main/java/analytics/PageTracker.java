package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records page views for usage statistics. The statistics SDK is not part of this build, so the
 * record goes to the log.
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static void trackPage(Context context, String pageName) {
        Log.i("PageTracker", "page: " + pageName);
    }
}
