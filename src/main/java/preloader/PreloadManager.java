package preloader;

import android.util.SparseArray;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import app.loader.PreloadWorker;
import app.loader.listener.PreloadCallback;

/**
 * Preloads data ahead of the screen that shows it: {@link #preload} starts a load and returns its
 * id (passed on, e.g. as the PRELOAD_ID extra); the screen then listens on that id and removes it
 * when done. Listening on an id that has no preload gets nothing.
 */
public final class PreloadManager {

    private static final SparseArray<PreloadWorker<?>> WORKERS = new SparseArray<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private PreloadManager() {
    }

    /** Starts loading now; returns the preload's id (always above 0). */
    public static <T> int preload(Callable<T> loader) {
        int id = NEXT_ID.getAndIncrement();
        PreloadWorker<T> worker = new PreloadWorker<>(loader);
        synchronized (WORKERS) {
            WORKERS.put(id, worker);
        }
        worker.start();
        return id;
    }

    /** Gives the callback the preload's result, now or when it arrives (main thread). */
    public static boolean addListener(int id, PreloadCallback<?> callback) {
        PreloadWorker<?> worker;
        synchronized (WORKERS) {
            worker = WORKERS.get(id);
        }
        return worker != null && worker.listen(callback);
    }

    public static boolean fetch(int id, PreloadCallback<?> callback) {
        return addListener(id, callback);
    }

    public static boolean load(int id, PreloadCallback<?> callback) {
        return addListener(id, callback);
    }

    public static boolean observe(int id, PreloadCallback<?> callback) {
        return addListener(id, callback);
    }

    /** Forgets the preload and drops its result. */
    public static void remove(int id) {
        PreloadWorker<?> worker;
        synchronized (WORKERS) {
            worker = WORKERS.get(id);
            WORKERS.remove(id);
        }
        if (worker != null) {
            worker.destroy();
        }
    }
}
