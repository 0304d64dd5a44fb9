package callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * Answer of a data request: {@link #onSuccess} with the data, or a failure with the error code
 * and message. Callers name the failure hook onFailed, onError or onFailure; a failure is
 * delivered to onFailed, which hands it on to onError and then to onFailure, so whichever of
 * them a caller overrides receives it.
 */
public abstract class DataCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailed(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
    }

    /** The page whose lifecycle bounds the request; none by default. */
    public LifecycleOwner getLifecycleOwner() {
        return null;
    }
}
