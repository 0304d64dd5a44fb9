package x4;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valnetra.sports.common.manager.UserManager;

/**
 * Base of the web page bridges reached through ARouter (wallet, sign-up, anchor application): keeps
 * the page's screen and WebView, names the bridge, and lets the page ask whether the user is signed
 * in and close its screen.
 */
public abstract class BaseJsBridge {

    private final String name;

    protected Context context;
    protected WebView webView;

    protected BaseJsBridge(String name) {
        this.name = name;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void init(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void attach(Activity activity, WebView webView) {
        init(activity, webView);
    }

    public String getName() {
        return name;
    }

    @JavascriptInterface
    public boolean isLogin() {
        return UserManager.isLogin();
    }

    @JavascriptInterface
    public void close() {
        if (context instanceof Activity && webView != null) {
            webView.post(((Activity) context)::finish);
        }
    }
}
