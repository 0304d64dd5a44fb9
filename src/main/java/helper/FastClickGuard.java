/*
 * Passes both checks to ClickGuard, sharing its 500 ms window and its last-tap state with
 * FastClickChecker and with direct callers.
 */
package helper;

import helper.ClickGuard;

/**
 * Drops repeated taps (see {@link ClickGuard}).
 */
public final class FastClickGuard {

    private FastClickGuard() {
    }

    public static boolean isFastClick() {
        return ClickGuard.isFastClick();
    }

    public static boolean isFastClick(int viewId) {
        return ClickGuard.isFastClick(viewId);
    }
}
