package jsinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Common bridge of the app's web pages: a page can close its screen.
 */
public class CommonJsInterface {

    static final String NAME = "CommonJs";

    private Activity activity;
    private WebView webView;

    public void attach(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** The name the page reaches this object by. */
    public String getName() {
        return NAME;
    }

    @JavascriptInterface
    public void close() {
        if (activity != null && webView != null) {
            webView.post(activity::finish);
        }
    }
}
