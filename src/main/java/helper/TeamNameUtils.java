package helper;

import text.TextFormatter;

/**
 * Team names for display: without bracketed notes and spaces around; null gives "".
 */
public final class TeamNameUtils {

    private TeamNameUtils() {
    }

    public static String format(String name) {
        return TextFormatter.cleanName(name);
    }
}
