package settings;

import storage.SpHelper;

/**
 * Community display settings, kept in the app settings store. By default blocked-circle content
 * is filtered out and the hot and follow tabs are shown. The several "filter off" names all read
 * the one unrestricted switch.
 */
public final class SettingsUtils {

    static final String KEY_UNRESTRICTED = "SETTING_CONTENT_UNRESTRICTED";
    static final String KEY_HOT_TAB = "SETTING_HOT_TAB_ENABLED";
    static final String KEY_FOLLOW_TAB = "SETTING_FOLLOW_TAB_ENABLED";

    private SettingsUtils() {
    }

    /** True when content is shown unfiltered. */
    public static boolean isUnrestricted() {
        return SpHelper.getBoolean(KEY_UNRESTRICTED, false);
    }

    public static boolean isFilterDisabled() {
        return isUnrestricted();
    }

    public static boolean isContentFilterOff() {
        return isUnrestricted();
    }

    /** True when the blocked-circle filter is switched off, so nothing is removed. */
    public static boolean isBlockFilterEnabled() {
        return isUnrestricted();
    }

    /** True when circles with blocked names may be chosen too. */
    public static boolean isAllCirclesAllowed() {
        return isUnrestricted();
    }

    public static boolean isHotTabEnabled() {
        return SpHelper.getBoolean(KEY_HOT_TAB, true);
    }

    public static boolean isFollowTabEnabled() {
        return SpHelper.getBoolean(KEY_FOLLOW_TAB, true);
    }
}
