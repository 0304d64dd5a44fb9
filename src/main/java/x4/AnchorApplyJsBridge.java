package x4;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;

import provider.AnchorApplyJsProvider;
import provider.AnchorProvider;
import router.ARouterHelper;

/**
 * The anchor application bridge at {@code /LIVE/AnchorApplyJsInterface}: an anchor recruiting
 * page can ask whether the user is signed in, start the anchor application and close its screen.
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsBridge extends BaseJsBridge implements AnchorApplyJsInterface, AnchorApplyJsProvider {

    static final String NAME = "AnchorApplyJs";

    public AnchorApplyJsBridge() {
        super(NAME);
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
}
