/*
 * Forwards both tap checks, the global one and the one for each view id, to ClickGuard and returns
 * its answer unchanged.
 */
package fastclick;

import helper.ClickGuard;

/**
 * Drops repeated taps (see {@link ClickGuard}).
 */
public final class FastClickUtils {

    private FastClickUtils() {
    }

    public static boolean isFastClick() {
        return ClickGuard.isFastClick();
    }

    public static boolean isFastClick(int viewId) {
        return ClickGuard.isFastClick(viewId);
    }
}
