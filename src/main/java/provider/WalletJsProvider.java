package provider;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Wallet bridge for web pages, reached through ARouter at {@code /USER/WalletJsInterface}.
 */
public interface WalletJsProvider extends IProvider {

    void attach(Activity activity, WebView webView);

    /** The name the page reaches the bridge by. */
    String getName();
}
