package cache;

/**
 * Hands a match list (as JSON) to the next page that opens: the opener stores it, the page
 * reads it. Empty list JSON when nothing was stored.
 */
public final class CacheStore {

    private static volatile String cachedJson = "[]";

    private CacheStore() {
    }

    public static void putCachedJson(String json) {
        cachedJson = json == null ? "[]" : json;
    }

    public static String getCachedJson() {
        return cachedJson;
    }
}
