package matchstate;

/**
 * When the baseball list was last refreshed; 0 forces the next refresh.
 */
public final class BaseballStateManager {

    private static final BaseballStateManager INSTANCE = new BaseballStateManager();

    private volatile long lastRefreshTime;

    private BaseballStateManager() {
    }

    public static BaseballStateManager getInstance() {
        return INSTANCE;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }
}
