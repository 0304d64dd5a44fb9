package app.loader.listener;

/**
 * Receives the result of a preload once it is available (on the main thread). Override
 * {@link #onResult} or {@link #onPreloaded}.
 *
 * @param <T> result type
 */
public abstract class PreloadCallback<T> {

    /** The preloaded result. By default hands it to {@link #onPreloaded}. */
    public void onResult(T result) {
        onPreloaded(result);
    }

    public void onPreloaded(T result) {
    }
}
