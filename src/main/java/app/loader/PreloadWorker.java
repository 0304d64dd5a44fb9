package app.loader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.loader.listener.PreloadCallback;
import app.loader.state.DestroyedState;
import app.loader.state.DoneState;
import app.loader.state.InitialedState;
import app.loader.state.ListeningState;
import app.loader.state.LoadCompletedState;
import app.loader.state.LoadState;
import app.loader.state.LoadingState;

/**
 * One preload: runs its loader off the main thread and hands the result to every listener, whether
 * it registered before or after the load finished. The load states decide which step applies.
 *
 * @param <T> result type
 */
public class PreloadWorker<T> {

    private static final String TAG = "PreloadWorker";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Callable<T> loader;
    private final List<PreloadCallback> listeners = new ArrayList<>();
    private volatile LoadState state;
    private T result;

    public PreloadWorker(Callable<T> loader) {
        this.loader = loader;
        this.state = new InitialedState(this);
    }

    // ---- entry points ----

    public boolean start() {
        return state.startLoad2();
    }

    public boolean listen(PreloadCallback listener) {
        return state.listenData2(listener);
    }

    public boolean destroy() {
        return state.destroy();
    }

    public LoadState getState() {
        return state;
    }

    // ---- steps called by the states ----

    public boolean doStartLoad() {
        state = new LoadingState(this);
        EXECUTOR.execute(() -> {
            T data = null;
            try {
                data = loader.call();
            } catch (Exception e) {
                Log.w(TAG, "preload failed", e);
            }
            T loaded = data;
            MAIN.post(() -> {
                result = loaded;
                state.dataLoadFinished2();
            });
        });
        return true;
    }

    /** The load finished with no listener yet: keep the result. */
    public boolean loadFinished() {
        state = new LoadCompletedState(this);
        return true;
    }

    /** A listener registered while loading: it gets the result when the load finishes. */
    public boolean listenWhileLoading(PreloadCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        state = new ListeningState(this);
        return true;
    }

    public boolean listenWhileDispatching(PreloadCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return true;
    }

    /** The load finished with listeners waiting: give each the result. */
    @SuppressWarnings("unchecked")
    public boolean dispatchFinished() {
        state = new DoneState(this);
        List<PreloadCallback> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (PreloadCallback l : waiting) {
            l.onResult(result);
        }
        return true;
    }

    /** The result is there: give it to the listener now. */
    @SuppressWarnings("unchecked")
    public boolean deliverNow(PreloadCallback listener) {
        state = new DoneState(this);
        if (listener != null) {
            listener.onResult(result);
        }
        return true;
    }

    public boolean doDestroy() {
        state = new DestroyedState(this);
        listeners.clear();
        result = null;
        return true;
    }
}
