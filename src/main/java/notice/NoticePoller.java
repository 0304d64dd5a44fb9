package notice;

import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Asks the screens to check for new notices every few minutes while the main screen is up, by
 * posting a tick (the tick count) on the bus key {@link #KEY_TICK}.
 */
public enum NoticePoller {
    INSTANCE;

    public static final String KEY_TICK = "KEY_NOTICE_POLL";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long intervalMs;
    private int ticks;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            ticks++;
            LiveEventBus.get(KEY_TICK, Integer.class).post(ticks);
            handler.postDelayed(this, intervalMs);
        }
    };

    /** Starts polling every intervalMinutes minutes (at least one). */
    public void start(int intervalMinutes) {
        stop();
        intervalMs = Math.max(1, intervalMinutes) * 60_000L;
        running = true;
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
