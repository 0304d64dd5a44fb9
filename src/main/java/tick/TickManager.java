/*
 * One main-looper handler reposts a single runnable every second. register starts the chain when
 * the running flag is off. Each tick delivers to a snapshot of listeners and ends the chain once
 * the list is empty.
 */
package tick;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.util.TickListener;

/**
 * A one-second ticker on the main thread. {@link #Ticker} runs while listeners are registered;
 * a listener hears every {@code getUpdateCount()}-th tick, with the number of ticks so far.
 */
public final class TickManager {

    public static final TickManager Ticker = new TickManager();

    private static final long PERIOD_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TickListener> listeners = new ArrayList<>();
    private long ticks;
    private boolean running;

    /**
     * The tick count is never reset, so counting carries on after a restart.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticks++;
            List<TickListener> current;
            synchronized (listeners) {
                // Working on a copy lets listeners unregister inside onUpdate.
                current = new ArrayList<>(listeners);
            }
            for (TickListener l : current) {
                // An update count of 5 hears ticks 5, 10 and so on; 0 or a negative count is
                // treated as 1.
                int every = Math.max(1, l.getUpdateCount());
                if (ticks % every == 0) {
                    l.onUpdate(ticks);
                }
            }
            synchronized (listeners) {
                // unregister removes no callbacks, so one more tick runs after the last listener
                // leaves.
                if (listeners.isEmpty()) {
                    running = false;
                    return;
                }
            }
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    private TickManager() {
    }

    public void register(TickListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            // A second registration of the same listener is ignored.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            if (!running) {
                running = true;
                handler.postDelayed(tick, PERIOD_MS);
            }
        }
    }

    public void unregister(TickListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
