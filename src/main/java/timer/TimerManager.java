package timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one repeating task on the main thread, every given number of seconds, until cancelled.
 */
public final class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable repeating;

    private TimerManager() {
    }

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /** Runs the task every {@code periodSeconds} seconds, first after one period; replaces any earlier task. */
    public synchronized void schedule(final Runnable task, final int periodSeconds) {
        cancel();
        final long period = Math.max(1, periodSeconds) * 1000L;
        repeating = new Runnable() {
            @Override
            public void run() {
                task.run();
                synchronized (TimerManager.this) {
                    if (repeating == this) {
                        handler.postDelayed(this, period);
                    }
                }
            }
        };
        handler.postDelayed(repeating, period);
    }

    public synchronized void cancel() {
        if (repeating != null) {
            handler.removeCallbacks(repeating);
            repeating = null;
        }
    }
}
