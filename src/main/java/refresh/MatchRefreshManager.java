package refresh;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which live score feeds (by feed key) the match page listens to. Feeds are pushed over IM, which
 * is not part of this build, so the manager keeps the watched keys, and lists refresh on their
 * timers.
 */
public final class MatchRefreshManager {

    private static final String TAG = "MatchRefreshManager";
    private static final MatchRefreshManager INSTANCE = new MatchRefreshManager();

    private final Set<String> watched = new LinkedHashSet<>();
    private volatile boolean networkAvailable = true;

    private MatchRefreshManager() {
    }

    public static MatchRefreshManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestData(String key) {
        if (key != null && watched.add(key)) {
            Log.d(TAG, "watch feed " + key + (networkAvailable ? "" : " (offline)"));
        }
    }

    public synchronized void cancelRequest(String key) {
        if (key != null && watched.remove(key)) {
            Log.d(TAG, "stop feed " + key);
        }
    }

    public void setNetworkAvailable(boolean available) {
        networkAvailable = available;
    }

    public synchronized Set<String> getWatchedKeys() {
        return new LinkedHashSet<>(watched);
    }

    public synchronized void release() {
        watched.clear();
    }
}
