package callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * Receives the answer of a request: the data on success, or an error code and message.
 */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailed(int code, String msg);

    /** The owner whose lifecycle bounds the request; none by default. */
    default LifecycleOwner getLifecycleOwner() {
        return null;
    }
}
