// Stand-in for RxLife (com.rxjava.rxlife, liujingxing), not served by any registry; streams stay RxJava 2.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.functions.Function;

/**
 * Turns an Observable into an {@link d_2 ObservableLife} bound to a scope; usable with both
 * {@code Observable.as(...)} and {@code Observable.to(...)}.
 */
public class RxConverter<T> implements ObservableConverter<T, d_2<T>>, Function<Observable<T>, d_2<T>> {

    private final Object scope;
    private final boolean onMain;

    RxConverter(Object scope, boolean onMain) {
        this.scope = scope;
        this.onMain = onMain;
    }

    @Override
    public d_2<T> apply(Observable<T> upstream) {
        return new d_2<>(upstream, scope, onMain);
    }
}
