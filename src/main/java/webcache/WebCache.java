package webcache;

import android.content.Context;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.io.File;

/**
 * The web views' cached files in the app's cache folder.
 */
public final class WebCache {

    private static final String[] DIRS = {"WebView", "org.chromium.android_webview", "webviewCache"};

    private WebCache() {
    }

    /** Deletes the web views' cache folders; may run on any thread. */
    public static void clear() {
        Context context = ResourceUtils.getContext();
        for (String name : DIRS) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
