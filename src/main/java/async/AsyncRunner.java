package async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import task.BackgroundTask;

/**
 * Runs {@link BackgroundTask}s: the background step on a shared pool of worker threads, then the
 * result step on the main thread.
 */
public final class AsyncRunner {

    private static final String TAG = "AsyncRunner";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "async-runner-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private AsyncRunner() {
    }

    /** Runs the task's background step off the main thread and its result step on it. */
    public static <P, R> void execute(final BackgroundTask<P, R> task) {
        if (task == null) {
            return;
        }
        POOL.execute(() -> {
            final R result;
            try {
                result = task.doInBackground(task.getParam());
            } catch (Throwable t) {
                Log.e(TAG, "background step failed", t);
                return;
            }
            MAIN.post(() -> task.onPostExecute(result));
        });
    }

    /** Same as {@link #execute(BackgroundTask)}. */
    public static <P, R> void run(BackgroundTask<P, R> task) {
        execute(task);
    }
}
