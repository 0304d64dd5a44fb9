package matchstate;

/**
 * When the basketball list was last refreshed; 0 forces the next refresh.
 */
public final class BasketballStateManager {

    private static final BasketballStateManager INSTANCE = new BasketballStateManager();

    private volatile long lastRefreshTime;

    private BasketballStateManager() {
    }

    public static BasketballStateManager getInstance() {
        return INSTANCE;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }
}
