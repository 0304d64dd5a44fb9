package popup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

import popupevent.PopupListener;

/**
 * Pairs a list adapter with the feedback pop-up its rows use (for example the "liked" tip) and a
 * listener for it, so row actions can find both.
 */
public final class PopupHelper {

    /** The pop-up and listener bound to an adapter. */
    public static final class Binding {
        public final PopupListener listener;
        public final Object popup;

        Binding(PopupListener listener, Object popup) {
            this.listener = listener;
            this.popup = popup;
        }
    }

    private static final Map<RecyclerView.Adapter<?>, Binding> BINDINGS = new WeakHashMap<>();

    private PopupHelper() {
    }

    public static void attach(RecyclerView.Adapter<?> adapter, PopupListener listener, Object popup) {
        if (adapter != null) {
            BINDINGS.put(adapter, new Binding(listener, popup));
        }
    }

    public static Binding get(RecyclerView.Adapter<?> adapter) {
        return BINDINGS.get(adapter);
    }
}
