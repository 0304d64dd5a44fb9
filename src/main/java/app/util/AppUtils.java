package app.util;

import skin.SkinManager;

/**
 * App-wide facts for pages outside the skin code: the current theme type, 1 for a night (dark)
 * theme and 0 for the day theme.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int getThemeType() {
        return SkinManager.getInstance().isNightMode() ? 1 : 0;
    }
}
