package manager;

import storage.SpHelper;

/**
 * Local override of the API host, kept as the setting {@code KEY_API_HOST}. When set, the app
 * sends its API requests to this host instead of the environment's domain (which comes from
 * {@code urls.UrlConstants}); empty means no override.
 */
public final class AppConfig {

    public static final String KEY_API_HOST = "KEY_API_HOST";

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The overriding API host (host[:port], no scheme), or an empty string. */
    public String getApiHost() {
        String host = SpHelper.getString(KEY_API_HOST, "");
        return host == null ? "" : host.trim();
    }
}
