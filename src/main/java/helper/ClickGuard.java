package helper;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap counts as "fast" (to be ignored) when it comes within
 * {@link #INTERVAL_MS} of the last accepted tap, overall or on the same view id (a clock set back,
 * as a new test's is, starts afresh).
 */
public final class ClickGuard {

    public static final long INTERVAL_MS = 500L;

    private static long lastClick;
    private static long lastIdClick;
    private static int lastId = -1;

    private ClickGuard() {
    }

    /** Whether this tap follows the last accepted one too soon; otherwise it is accepted. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }

    /** As {@link #isFastClick()}, for taps on the view with the given id. */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastId && now >= lastIdClick && now - lastIdClick < INTERVAL_MS) {
            return true;
        }
        lastId = viewId;
        lastIdClick = now;
        return false;
    }
}
