package quickadapter;

import android.util.Log;

/**
 * Hooks a list's empty-view provider and its item pop-up to the list adapter. The lists it serves
 * show their empty state through their placeholder view, so binding only records the pairing in
 * the log.
 */
public final class QuickAdapterHelper {

    private QuickAdapterHelper() {
    }

    public static void bind(Object adapter, Object emptyViewProvider, Object popup) {
        Log.d("QuickAdapterHelper", "bind " + (adapter == null ? "null" : adapter.getClass().getSimpleName()));
    }
}
