// Stand-in for RxLife (com.rxjava.rxlife, liujingxing), not served by any registry; streams stay RxJava 2.
package com.rxjava.rxlife;

/**
 * Binds streams to a scope (LifecycleOwner, View or any other object): {@link #to} keeps the
 * callback thread, {@link #toMain} delivers on the main thread.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> to(Object scope) {
        return new RxConverter<>(scope, false);
    }

    public static <T> RxConverter<T> toMain(Object scope) {
        return new RxConverter<>(scope, true);
    }

    public static <T> RxConverter<T> as(Object scope) {
        return to(scope);
    }

    public static <T> RxConverter<T> asOnMain(Object scope) {
        return toMain(scope);
    }
}
