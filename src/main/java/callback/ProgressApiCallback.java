package callback;

import androidx.lifecycle.LifecycleOwner;

import progress.ProgressInfo;

/**
 * Callback of a transfer that reports progress before its result.
 *
 * @param <T> result type
 */
public abstract class ProgressApiCallback<T> extends ApiCallback<T> {

    public ProgressApiCallback(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /** Progress so far (called on the main thread). */
    public void onProgress(ProgressInfo progress) {
    }
}
