package matchstate;

/**
 * Refresh state of the tennis score list: when it was last refreshed (0 forces the next timed
 * refresh).
 */
public final class TennisStateManager {

    private static final TennisStateManager INSTANCE = new TennisStateManager();

    private volatile long lastRefreshTime;

    private TennisStateManager() {
    }

    public static TennisStateManager getInstance() {
        return INSTANCE;
    }

    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }
}
