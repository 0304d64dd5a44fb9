package matchstate;

import android.util.Log;

/**
 * Records follow / unfollow actions on matches for usage statistics, per sport. The statistics
 * SDK is not part of this build, so the records go to the log.
 */
public final class MatchCollectTracker {

    private final int sportType;

    private MatchCollectTracker(int sportType) {
        this.sportType = sportType;
    }

    public static MatchCollectTracker forSport(int sportType) {
        return new MatchCollectTracker(sportType);
    }

    /** focus 1 followed, 0 unfollowed. */
    public void trackCollect(int matchId, int focus) {
        Log.i("MatchCollectTracker", "sport " + sportType + " match " + matchId + (focus == 1 ? " followed" : " unfollowed"));
    }
}
