package click;

import helper.ClickGuard;

/**
 * Accepts a tap unless it repeats the last one too soon (see {@link ClickGuard}).
 */
public final class ClickChecker {

    private ClickChecker() {
    }

    public static boolean isValidClick() {
        return !ClickGuard.isFastClick();
    }
}
