package livestate;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.common.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the logged-in user is an anchor (has an anchor profile). Listeners get the answer when
 * they register and again whenever it changes.
 */
public final class LiveStateManager {

    /** Anchor state answers. */
    public interface StateListener {
        void onStateChanged(boolean isAnchor);

        void onError(String error);
    }

    private static final LiveStateManager INSTANCE = new LiveStateManager();

    private final List<StateListener> listeners = new ArrayList<>();

    private LiveStateManager() {
    }

    public static LiveStateManager getInstance() {
        return INSTANCE;
    }

    public void addStateListener(StateListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
        listener.onStateChanged(isAnchor());
    }

    /**
     * Ties the state to a screen's lifecycle: each time the screen starts, listeners are told the
     * current state (it may have changed while the screen was away).
     */
    public void register(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner source) {
                notifyStateChanged();
            }
        });
    }

    public void removeStateListener(StateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Tells every listener the current state (after login, logout or an anchor profile change). */
    public void notifyStateChanged() {
        boolean anchor = isAnchor();
        List<StateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (StateListener l : copy) {
            l.onStateChanged(anchor);
        }
    }

    /** An anchor is a signed-in user whose anchor profile carries an anchor id. */
    public boolean isAnchor() {
        return UserManager.isLogin() && UserManager.getUserAnchor() != null
                && !TextUtils.isEmpty(UserManager.getUserAnchor().getAnchorId());
    }
}
