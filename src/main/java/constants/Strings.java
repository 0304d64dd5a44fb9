package constants;

import android.content.Intent;

import urls.UrlConstants;

/**
 * Launch and intent keys, and the API / static domains per environment. Every domain is the one
 * configured in {@link UrlConstants}.
 */
public final class Strings {

    public static final String LAUNCH_ACTION = Intent.ACTION_MAIN;
    public static final String LAUNCH_CATEGORY = Intent.CATEGORY_LAUNCHER;
    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";

    public static final String API_DOMAIN_DEV = UrlConstants.API_HOST;
    public static final String API_DOMAIN_TEST = UrlConstants.API_HOST;
    public static final String API_DOMAIN_BETA = UrlConstants.API_HOST;
    public static final String API_DOMAIN_PROD = UrlConstants.API_HOST;

    public static final String STATIC_DOMAIN_DEV = UrlConstants.API_HOST;
    public static final String STATIC_DOMAIN_TEST = UrlConstants.API_HOST;
    public static final String STATIC_DOMAIN_BETA = UrlConstants.API_HOST;
    public static final String STATIC_DOMAIN_PROD = UrlConstants.API_HOST;

    public static final String H5_STATIC_DOMAIN_DEFAULT = UrlConstants.API_HOST;

    /** Path of the upload service, appended to the upload domain. */
    public static final String API_SUFFIX = "/upload";

    private Strings() {
    }
}
