package webtools;

import android.webkit.WebView;

/**
 * Web view lifecycle helpers.
 */
public final class WebViewTools {

    private WebViewTools() {
    }

    /** Lets a paused web view run again (its page and its timers); null does nothing. */
    public static void resume(WebView webView) {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }
}
