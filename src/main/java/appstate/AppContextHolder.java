package appstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * App-wide state kept in memory: whether the app is in the foreground, and the match a
 * not-signed-in user tried to follow, followed up after sign-in.
 */
public final class AppContextHolder {

    private static volatile MatchScheduleListItemBean pendingMatch;

    private AppContextHolder() {
    }

    /** Whether any screen of the app is started (visible). */
    public static boolean isForeground() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED);
    }

    public static void setPendingMatch(MatchScheduleListItemBean match) {
        pendingMatch = match;
    }

    public static MatchScheduleListItemBean getPendingMatch() {
        return pendingMatch;
    }
}
