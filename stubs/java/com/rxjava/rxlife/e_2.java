// Stand-in for RxLife (com.rxjava.rxlife, liujingxing), not served by any registry; streams stay RxJava 2.
package com.rxjava.rxlife;

/**
 * RxLife under its short name: {@link #d} binds without switching threads, {@link #e} binds and
 * delivers on the main thread.
 */
public final class e_2 {

    private e_2() {
    }

    public static <T> RxConverter<T> d(Object scope) {
        return RxLife.to(scope);
    }

    public static <T> RxConverter<T> e(Object scope) {
        return RxLife.toMain(scope);
    }
}
