package config;

import com.valnetra.sports.common.api.ApiClient;

/**
 * Where the live stream information (play addresses of a video id) is requested.
 */
public final class HostConfig {

    private HostConfig() {
    }

    /** The live service base URL of the current environment. */
    public static String getUrl() {
        return ApiClient.getLiveBaseUrl();
    }
}
