/*
 * Moves work off the main thread and back again. Each public entry point wraps its callback in a
 * Delivery and passes it to run. run calls the task on a shared cached thread pool and posts the
 * result to the main looper, so each submitted task produces one delivery.
 */
package com.valnetra.sports.common.baserx;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.functions.Consumer;

/**
 * Runs work on a background thread and hands its result (null included) to a callback on the
 * main thread. An exception in the work is logged and the callback gets null.
 */
public class RxHelper {

    /**
     * Cached pool: threads are created as needed and reused when idle, so concurrent tasks do not
     * wait in a queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void execute(SubThreadCallback<T> task, CloneCallback<T> callback) {
        run(task, value -> {
            if (callback != null) {
                callback.accept(value);
            }
        });
    }

    /**
     * Unlike the CloneCallback overload, an exception thrown by the consumer is caught and logged
     * on the main thread instead of propagating out of the posted runnable.
     */
    public static <T> void execute(SubThreadCallback<T> task, Consumer<T> consumer) {
        run(task, value -> {
            if (consumer != null) {
                try {
                    consumer.accept(value);
                } catch (Exception e) {
                    Log.e("RxHelper", "result handler failed", e);
                }
            }
        });
    }

    /**
     * Same as the CloneCallback form of execute.
     */
    public static <T> void runOnSubThread(SubThreadCallback<T> task, CloneCallback<T> callback) {
        execute(task, callback);
    }

    private interface Delivery<T> {
        void deliver(T value);
    }

    private static <T> void run(SubThreadCallback<T> task, Delivery<T> delivery) {
        EXECUTOR.execute(() -> {
            T result = null;
            try {
                result = task.onSubThread();
            } catch (Exception e) {
                Log.e("RxHelper", "background work failed", e);
            }
            // The copy into a final local is required because the posted lambda can only capture
            // effectively final variables.
            final T value = result;
            MAIN.post(() -> delivery.deliver(value));
        });
    }
}
