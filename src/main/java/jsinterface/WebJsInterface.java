package jsinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * General bridge of the app's web screen: a page can set the screen title and close the screen.
 */
public class WebJsInterface {

    static final String NAME = "WebJs";

    /** Told the title a page asks for. */
    public interface OnTitleListener {
        void onTitle(String title);
    }

    private Activity activity;
    private WebView webView;
    private Fragment host;
    private OnTitleListener titleListener;

    public void bind(Activity activity, WebView webView, Fragment host) {
        this.activity = activity;
        this.webView = webView;
        this.host = host;
    }

    public void setOnTitleListener(OnTitleListener listener) {
        this.titleListener = listener;
    }

    /** The name the page reaches this object by. */
    public String getName() {
        return NAME;
    }

    @JavascriptInterface
    public void setTitle(String title) {
        OnTitleListener l = titleListener;
        if (l != null && webView != null) {
            webView.post(() -> l.onTitle(title));
        }
    }

    @JavascriptInterface
    public void close() {
        if (activity != null && webView != null) {
            webView.post(activity::finish);
        }
    }
}
