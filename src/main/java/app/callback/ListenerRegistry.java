/*
 * Keeps one shared list of lifecycle listeners and passes each start, stop or destroy notice on to
 * them in the order they were registered. Callers get the single instance through getInstance, add
 * or remove listeners, and then call one of the notify methods. Each listener's callback runs
 * synchronously on the caller's thread before the next listener is called.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 生命周期监听器
 */
public class ListenerRegistry {
    private List<LifecycleListener> listeners;
    private static ListenerRegistry instance;

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    private ListenerRegistry() {
        listeners = new ArrayList<>();
    }

    public void notifyDestroy() {
        if (listeners != null) {
            for (LifecycleListener listener : listeners) {
                listener.onDestroy();
            }
        }
    }

    public void notifyStart() {
        if (listeners != null) {
            for (LifecycleListener listener : listeners) {
                listener.onStart();
            }
        }
    }

    public void notifyStop() {
        if (listeners != null) {
            for (LifecycleListener listener : listeners) {
                listener.onStop();
            }
        }
    }

    /**
     * The list allows duplicates: a listener added twice is notified twice, and each
     * unRegisterListener call removes only one occurrence.
     */
    public void registerListener(LifecycleListener listener) {
        if (listeners != null)
            listeners.add(listener);
    }

    public void unRegisterListener(LifecycleListener listener) {
        if (listeners != null)
            listeners.remove(listener);
    }

    public interface LifecycleListener {
        void onStart();

        void onStop();

        void onDestroy();
    }

}
