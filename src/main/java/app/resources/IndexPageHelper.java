package app.resources;

import android.app.Activity;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks which screen is in front: screens report themselves when shown, and registered listeners
 * that implement {@link PageListener} hear about it. The page views also go to the log (the
 * statistics SDK is not part of this build).
 */
public final class IndexPageHelper {

    /** Told about each screen that comes to the front. */
    public interface PageListener {
        void onPageShown(String pageName);
    }

    private static final IndexPageHelper INSTANCE = new IndexPageHelper();
    private static final List<Object> LISTENERS = new CopyOnWriteArrayList<>();

    private volatile String currentPage = "";

    private IndexPageHelper() {
    }

    public static IndexPageHelper getInstance() {
        return INSTANCE;
    }

    /** Adds a listener; only listeners implementing {@link PageListener} are told about pages. */
    public static void register(Object listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(Object listener) {
        LISTENERS.remove(listener);
    }

    public void reportPage(Activity activity) {
        if (activity == null) {
            return;
        }
        currentPage = activity.getClass().getSimpleName();
        Log.d("IndexPageHelper", "page: " + currentPage);
        for (Object l : LISTENERS) {
            if (l instanceof PageListener) {
                ((PageListener) l).onPageShown(currentPage);
            }
        }
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
