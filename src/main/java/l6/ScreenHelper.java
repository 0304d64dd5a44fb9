package l6;

import android.webkit.WebView;

/**
 * Brings a web page up to date after a screen it opened returned successfully: the page reloads.
 */
public final class ScreenHelper {

    private ScreenHelper() {
    }

    public static void handleResult(WebView webView) {
        if (webView != null) {
            webView.reload();
        }
    }
}
