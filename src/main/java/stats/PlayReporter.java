package stats;

import android.content.Context;
import android.util.Log;

/**
 * Reports that a video or article was played, for usage statistics. The statistics SDK is not part
 * of this build, so the report goes to the log.
 */
public final class PlayReporter {

    private PlayReporter() {
    }

    public static void report(Context context, Object contentId, long position, String type) {
        Log.i("PlayReporter", type + " " + contentId + " played (position " + position + ")");
    }
}
