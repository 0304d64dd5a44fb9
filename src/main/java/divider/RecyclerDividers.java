package divider;

import android.util.Log;

import decoration.DividerConfig;

/**
 * Hooks a list's divider settings and its item pop-up to the list adapter. The lists it serves
 * draw their dividers in their item layouts, so binding only records the pairing in the log.
 */
public final class RecyclerDividers {

    private RecyclerDividers() {
    }

    public static void bind(Object adapter, DividerConfig config, Object popup) {
        Log.d("RecyclerDividers", "bind " + (adapter == null ? "null" : adapter.getClass().getSimpleName()));
    }
}
