package o4;

import com.valnetra.sports.common.api.ApiClient;

/**
 * Builds full API URLs from paths.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The API base URL followed by the path ("/a/b" gives "http(s)://host/a/b"). */
    public static String buildUrl(String path) {
        String base = ApiClient.getBaseUrl();
        if (path == null || path.isEmpty()) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
