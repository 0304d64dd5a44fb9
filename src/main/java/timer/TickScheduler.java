package timer;

import app.util.TickListener;
import tick.TickManager;

/**
 * The app's one-second ticker (the same ticker as {@link TickManager#Ticker}) under the names the
 * live-room code uses.
 */
public final class TickScheduler {

    public static final TickScheduler Shared = new TickScheduler();

    private TickScheduler() {
    }

    public void addListener(TickListener listener) {
        TickManager.Ticker.register(listener);
    }

    public void removeListener(TickListener listener) {
        TickManager.Ticker.unregister(listener);
    }
}
