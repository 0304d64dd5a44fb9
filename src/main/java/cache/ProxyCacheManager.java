package cache;

import android.content.Context;

/**
 * Address a video player should play a URL from. There is no local caching proxy in this build,
 * so the player streams the URL directly.
 */
public final class ProxyCacheManager {

    private static ProxyCacheManager instance;

    private ProxyCacheManager() {
    }

    public static synchronized ProxyCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheManager();
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
