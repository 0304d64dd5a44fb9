package x4;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.main.anchor.activity.CapaLightPostNoteActivity;

import provider.AnchorApplyJsProvider;
import provider.AnchorProvider;
import router.ARouterHelper;

/**
 * The anchor application bridge at {@code /LIVE/AnchorApplyJsInterface}: an anchor recruiting
 * page can ask whether the user is signed in, start the anchor application and close its screen;
 * the application form (on CapaLightPostNoteActivity) sets the screen's title and the function the
 * back key calls, and asks for a picture, which comes back uploaded through onImgBack(url, key).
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

    @JavascriptInterface
    public void startImagePick(String key) {
        CapaLightPostNoteActivity host = host();
        if (host != null) {
            webView.post(() -> host.startImagePick(key));
        }
    }

    @JavascriptInterface
    public void setTitleText(String title) {
        CapaLightPostNoteActivity host = host();
        if (host != null) {
            webView.post(() -> host.setTitleText(title));
        }
    }

    @JavascriptInterface
    public void setBackJsFunction(String function) {
        CapaLightPostNoteActivity host = host();
        if (host != null) {
            webView.post(() -> host.setBackJsFunction(function));
        }
    }

    /** The application form's screen, or null on another page. */
    private CapaLightPostNoteActivity host() {
        return webView != null && context instanceof CapaLightPostNoteActivity ? (CapaLightPostNoteActivity) context : null;
    }
}
