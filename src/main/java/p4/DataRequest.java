package p4;

/**
 * A data request answered once.
 */
public final class DataRequest {

    private DataRequest() {
    }

    /** Receives the requested data. */
    public interface Callback<T> {
        void onSuccess(T data);
    }
}
