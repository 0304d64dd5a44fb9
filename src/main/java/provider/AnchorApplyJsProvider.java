package provider;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Anchor application bridge for web pages, reached through ARouter at
 * {@code /LIVE/AnchorApplyJsInterface}.
 */
public interface AnchorApplyJsProvider extends IProvider {

    void attach(Activity activity, WebView webView);

    /** The name the page reaches the bridge by. */
    String getName();
}
