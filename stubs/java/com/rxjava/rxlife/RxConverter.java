// Stand-in for RxLife (com.rxjava.rxlife, liujingxing), not served by any registry; streams stay RxJava 2.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.functions.Function;

/**
 * Turns an Observable into an {@link ObservableLife} bound to a scope; usable with both
 * {@code Observable.as(...)} and {@code Observable.to(...)}.
 */
public class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>>, Function<Observable<T>, ObservableLife<T>> {

    private final Object scope;
    private final boolean onMain;

    RxConverter(Object scope, boolean onMain) {
        this.scope = scope;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, scope, onMain);
    }
}
