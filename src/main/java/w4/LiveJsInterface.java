package w4;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * JavaScript bridge of the live-room H5 pages (registered under {@link #getName()}): the page can
 * close itself and log to the app.
 */
public class LiveJsInterface {

    private Context context;
    private WebView webView;

    public void init(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /** Name the page calls the bridge by. */
    public String getName() {
        return "liveJs";
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    public void close() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(activity::finish);
        }
    }

    @JavascriptInterface
    public void log(String message) {
        Log.d("LiveJsInterface", String.valueOf(message));
    }
}
