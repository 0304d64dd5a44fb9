package track;

import android.content.Context;
import android.util.Log;

/**
 * Statistics of content actions (share, collect) and detail views. The statistics SDK of the
 * original app is not part of this build, so they go to the log.
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void logEvent(Context context, String content, String extra, int id, String eventId, String eventName) {
        Log.d(TAG, eventId + " (" + eventName + ") " + content + " " + extra + " " + id);
    }

    public static void logDetail(Context context, Object contentId, int position, String type) {
        Log.d(TAG, "detail " + type + " " + contentId + " " + position);
    }
}
