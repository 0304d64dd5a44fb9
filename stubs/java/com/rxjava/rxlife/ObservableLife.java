// Stand-in for RxLife (com.rxjava.rxlife, liujingxing), not served by any registry; streams stay RxJava 2.
package com.rxjava.rxlife;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * ObservableLife: an Observable bound to a scope. Subscribing ties the subscription to the
 * scope: a LifecycleOwner disposes it at ON_DESTROY, a View when it is detached from its window;
 * other scopes (e.g. a ViewModel, which clears its own disposables) do not dispose it.
 */
public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Object scope;

    ObservableLife(Observable<T> upstream, Object scope, boolean onMain) {
        this.upstream = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        this.scope = scope;
    }

    public Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // The subscription starts before the scope is bound, so values that a synchronous source
        // emits during this call reach onNext unbound. RxLife binds the scope in onSubscribe,
        // before any value arrives.
        Disposable disposable = upstream.subscribe(onNext, onError);
        bind(disposable);
        return disposable;
    }

    private void bind(final Disposable disposable) {
        if (scope instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) scope).getLifecycle();
            Runnable add = () -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    disposable.dispose();
                    return;
                }
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // Only ON_DESTROY disposes here. RxLife also accepts a chosen lifecycle
                        // event, which this stub does not offer.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            disposable.dispose();
                        }
                    }
                });
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                add.run();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(add);
            }
        } else if (scope instanceof View) {
            ((View) scope).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    disposable.dispose();
                }
            });
        }
    }
}
