package loader;

/**
 * Loads a result in the background and reports it through a {@link Callback}.
 */
public final class ResultLoader {

    private ResultLoader() {
    }

    /** Receives the loaded result or the error that stopped the load. */
    public interface Callback<T> {

        void onSuccess(T result);

        void onError(Exception e);
    }
}
