package match;

import android.util.Log;

/**
 * Records that a match was opened from a score list, for usage statistics. The statistics SDK is
 * not part of this build, so the record goes to the log.
 */
public final class MatchTracker {

    private MatchTracker() {
    }

    public static void trackMatch(Object match) {
        Log.i("MatchTracker", "match opened: " + match);
    }
}
