package w4;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import launcher.ShareLauncher;
import share.ShareContent;

/**
 * Lets a web page share through the app: {@code share(json)} with title, url, description and
 * image opens the share sheet.
 */
public class ShareJsInterface {

    static final String NAME = "ShareJs";

    private Context context;
    private WebView webView;
    private Fragment host;

    public void init(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void init(Context context, WebView webView, Fragment host) {
        init(context, webView);
        this.host = host;
    }

    /** The name the page reaches this object by. */
    public String getName() {
        return NAME;
    }

    @JavascriptInterface
    public void share(String json) {
        if (context == null || json == null) {
            return;
        }
        try {
            JSONObject o = new JSONObject(json);
            String url = o.optString("url");
            ShareContent content = new ShareContent(o.optString("title"), url, o.optString("description"),
                    o.optString("image"), url);
            if (webView != null) {
                webView.post(() -> ShareLauncher.getInstance().share(context, content));
            }
        } catch (JSONException ignored) {
            // not a share request the page could mean
        }
    }
}
