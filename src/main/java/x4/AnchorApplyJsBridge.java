package x4;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.manager.UserManager;

import provider.AnchorApplyJsProvider;
import provider.AnchorProvider;
import router.ARouterHelper;

/**
 * The anchor application bridge at {@code /LIVE/AnchorApplyJsInterface}: an anchor recruiting
 * page can ask whether the user is signed in, start the anchor application and close its screen.
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsBridge implements AnchorApplyJsInterface, AnchorApplyJsProvider {

    static final String NAME = "AnchorApplyJs";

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

    /** Starts the anchor application of the live module (on the page's screen). */
    @JavascriptInterface
    public void applyAnchor() {
        if (webView == null || !(context instanceof LifecycleOwner)) {
            return;
        }
        webView.post(() -> {
            Object provider = ARouterHelper.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
            if (provider instanceof AnchorProvider) {
                ((AnchorProvider) provider).startAnchorApply((LifecycleOwner) context);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        if (context instanceof Activity && webView != null) {
            webView.post(((Activity) context)::finish);
        }
    }
}
