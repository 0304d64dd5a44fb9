package com.valnetra.sports.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.api.ApiClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Base of the app's view models: keeps the requests it starts (disposed when the view model is
 * cleared), a loading flag the screen can observe, and builds requests with the app's common
 * headers.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Keeps the request so that it is cancelled with this view model. */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    /** True while a request that reports loading is running. */
    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /** The request with the app's common headers added. */
    protected RxHttp request(RxHttp request) {
        return new ApiClient().getApi(request);
    }

    /** Tag put on the results this view model posts; none unless a subclass gives one. */
    public Object getRequestTag() {
        return null;
    }

    /** Cancels the running requests when the owner (the screen) is destroyed. */
    public void bindLifecycle(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
    }

    /** Cancels the running requests; subclasses free their own resources too. */
    public void release() {
        disposables.clear();
    }

    /** Called when the view model is cleared, before its requests are cancelled. */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onDestroy();
        release();
        disposables.dispose();
    }
}
