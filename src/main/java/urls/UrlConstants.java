package urls;

/**
 * The app's server domains. All of them come from one setting, the Java system property
 * {@value #API_DOMAIN_PROPERTY} (default {@value #DEFAULT_API_DOMAIN}); this is the only place the
 * app reads it. Domains are kept without their scheme, because ApiConfig adds "http://" or
 * "https://" by environment. Object storage is served under the same host.
 */
public final class UrlConstants {

    public static final String API_DOMAIN_PROPERTY = "sports.api.domain";
    public static final String DEFAULT_API_DOMAIN = "http://localhost:18080";

    /** The configured API domain without scheme or trailing slash, e.g. "localhost:18080". */
    public static final String API_HOST = host(System.getProperty(API_DOMAIN_PROPERTY, DEFAULT_API_DOMAIN));

    public static final String PRIMARY_DOMAIN = API_HOST;
    public static final String SECONDARY_DOMAIN = API_HOST;
    public static final String TERTIARY_DOMAIN = API_HOST;
    public static final String FALLBACK_DOMAIN = API_HOST;
    public static final String BACKUP_DOMAIN = API_HOST;

    public static final String OOS_DOMAIN_PROD = API_HOST;
    public static final String OOS_DOMAIN_BETA = API_HOST;
    public static final String OOS_DOMAIN_TEST = API_HOST;
    public static final String OOS_DOMAIN_DEV = API_HOST;

    /** Storage mirrors; the environment name ("prod", "beta", "test") is appended. */
    public static final String OOS_PREFIX_1 = API_HOST + "/oos1-";
    public static final String OOS_PREFIX_2 = API_HOST + "/oos2-";
    public static final String OOS_PREFIX_3 = API_HOST + "/oos3-";
    public static final String OOS_PREFIX_4 = API_HOST + "/oos4-";
    public static final String OOS_PREFIX_5 = API_HOST + "/oos5-";

    private UrlConstants() {
    }

    private static String host(String domain) {
        String d = domain == null ? "" : domain.trim();
        int scheme = d.indexOf("://");
        if (scheme >= 0) {
            d = d.substring(scheme + 3);
        }
        while (d.endsWith("/")) {
            d = d.substring(0, d.length() - 1);
        }
        return d;
    }
}
