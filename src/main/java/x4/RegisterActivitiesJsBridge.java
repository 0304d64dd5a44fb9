package x4;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.manager.UserManager;

import provider.RegisterActivitiesJsProvider;

/**
 * The sign-up bridge at {@code /LIVE/RegisterActivitiesJsInterface}: a sign-up page can ask
 * whether the user is signed in and close its screen.
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsBridge implements RegisterActivitiesJsInterface, RegisterActivitiesJsProvider {

    static final String NAME = "RegisterActivitiesJs";

    private Context context;
    private WebView webView;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void init(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public void attach(Activity activity, WebView webView) {
        init(activity, webView);
    }

    @Override
    public String getName() {
        return NAME;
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
