package callback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Answer of one API request: {@link #onSuccess} with the data or {@link #onFailed} with the
 * server's error code and message. It may be tied to the page (or view model) that made the
 * request, so the request ends with it, or to a view model's loading flag, which is on while the
 * request runs.
 */
public abstract class ApiCallback<T> implements ResultCallback<T> {

    private final LifecycleOwner lifecycleOwner;
    private final ViewModel viewModel;
    private final LiveData<?> loadingState;

    public ApiCallback() {
        this.lifecycleOwner = null;
        this.viewModel = null;
        this.loadingState = null;
    }

    public ApiCallback(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = null;
        this.loadingState = null;
    }

    public ApiCallback(ViewModel viewModel) {
        this.lifecycleOwner = viewModel instanceof LifecycleOwner ? (LifecycleOwner) viewModel : null;
        this.viewModel = viewModel;
        this.loadingState = null;
    }

    public ApiCallback(LiveData<?> loadingState) {
        this.lifecycleOwner = null;
        this.viewModel = null;
        this.loadingState = loadingState;
    }

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onFailed(int code, String msg);

    /** The page whose lifecycle bounds the request, or null when there is none. */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The view model that made the request, or null. */
    public ViewModel getViewModel() {
        return viewModel;
    }

    /** Switches the loading flag this callback was made with (no-op without one). */
    @SuppressWarnings("unchecked")
    public void setLoading(boolean loading) {
        if (loadingState instanceof MutableLiveData) {
            ((MutableLiveData<Object>) loadingState).postValue(loading);
        }
    }
}
