package util;

/**
 * Small text check used while parsing league records.
 */
public final class LeagueUtils {

    private LeagueUtils() {
    }

    /** True when the text has something other than whitespace. */
    public static boolean check(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
