package helper;

/**
 * Keeps the e-sports match list (as JSON) for the pages that show a pick of matches; empty list
 * JSON until a list is stored.
 */
public final class CacheUtils {

    private static volatile String matchItemsJson = "[]";

    private CacheUtils() {
    }

    public static void setMatchItemsJson(String json) {
        matchItemsJson = json == null ? "[]" : json;
    }

    public static String getMatchItemsJson() {
        return matchItemsJson;
    }
}
