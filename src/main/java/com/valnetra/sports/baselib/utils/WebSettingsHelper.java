/*
 * Sets one fixed set of WebView options on the given settings; calling it again sets the same
 * values.
 */
package com.valnetra.sports.baselib.utils;

import android.webkit.WebSettings;

/** The app's standard WebView settings. */
public class WebSettingsHelper {

    public static void apply(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // A wide viewport with overview mode lays pages out at their declared width and zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
