package provider;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Activity sign-up bridge for web pages, reached through ARouter at
 * {@code /LIVE/RegisterActivitiesJsInterface}.
 */
public interface RegisterActivitiesJsProvider extends IProvider {

    void attach(Activity activity, WebView webView);

    /** The name the page reaches the bridge by. */
    String getName();
}
