package config;

import com.valnetra.sports.common.api.ApiConfig;

import storage.SpHelper;

/**
 * Server addresses the pages build links from: the API domain, the H5 page base and the
 * world-cup page (set by server configuration under {@code KEY_WORLD_CUP_URL}; empty when there
 * is none).
 */
public final class AppConfig {

    public static final String KEY_WORLD_CUP_URL = "KEY_WORLD_CUP_URL";

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The API domain without scheme, e.g. {@code api.example.org}. */
    public String getBaseUrl() {
        String url = ApiConfig.getBaseUrl();
        int i = url.indexOf("://");
        return i >= 0 ? url.substring(i + 3) : url;
    }

    /** Base address of the H5 pages, ending with "/". */
    public String getH5BaseUrl() {
        String base = ApiConfig.withHttpsScheme(ApiConfig.getH5StaticDomain());
        return base.endsWith("/") ? base : base + "/";
    }

    /** Address of the world-cup page, or an empty string. */
    public String getWorldCupUrl() {
        return SpHelper.getString(KEY_WORLD_CUP_URL, "");
    }
}
