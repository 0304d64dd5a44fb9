package binder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

import repository.LikeRepository;

/**
 * Pairs a list adapter with the repository its likes go to and the pop-up shown on a like, so any
 * code holding the adapter can find both.
 */
public final class LikeBinder {

    /** The repository and pop-up bound to an adapter. */
    public static final class Binding {
        public final LikeRepository repository;
        public final Object likePopup;

        Binding(LikeRepository repository, Object likePopup) {
            this.repository = repository;
            this.likePopup = likePopup;
        }
    }

    private static final Map<RecyclerView.Adapter<?>, Binding> BINDINGS = new WeakHashMap<>();

    private LikeBinder() {
    }

    public static void bind(RecyclerView.Adapter<?> adapter, LikeRepository repository, Object likePopup) {
        if (adapter != null) {
            BINDINGS.put(adapter, new Binding(repository, likePopup));
        }
    }

    /** The binding of the adapter, or null. */
    public static Binding get(RecyclerView.Adapter<?> adapter) {
        return BINDINGS.get(adapter);
    }
}
