// Stand-in for skin-support's androidx.appcompat.app.SkinAppCompatDelegateImpl (not AndroidX; skin-support is not served).
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out one AppCompat delegate per activity. skin-support's delegate swaps in skinnable
 * views while inflating; here the standard AppCompat delegate does the work.
 */
public final class SkinAppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static synchronized AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = DELEGATES.get(activity);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, delegate);
        }
        return delegate;
    }
}
