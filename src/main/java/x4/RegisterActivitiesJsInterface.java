package x4;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Activity sign-up bridge for web pages, reached through ARouter at
 * {@code /LIVE/RegisterActivitiesJsInterface}.
 */
public interface RegisterActivitiesJsInterface extends IProvider {

    void init(Context context, WebView webView);

    /** The name the page reaches the bridge by. */
    String getName();
}
