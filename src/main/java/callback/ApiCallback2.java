package callback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * Answer of one API request made by a view model: {@link #onSuccess} with the data or
 * {@link #onFailed} with the server's error code and message.
 */
public abstract class ApiCallback2<T> implements ResultCallback<T> {

    private final ViewModel viewModel;

    public ApiCallback2() {
        this.viewModel = null;
    }

    public ApiCallback2(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onFailed(int code, String msg);

    /** The view model that made the request, or null. */
    public ViewModel getViewModel() {
        return viewModel;
    }

    /** The lifecycle owner bounding the request: the view model when it is one, else null. */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return viewModel instanceof LifecycleOwner ? (LifecycleOwner) viewModel : null;
    }
}
