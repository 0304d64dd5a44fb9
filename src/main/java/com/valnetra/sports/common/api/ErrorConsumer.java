/*
 * Adapts an RxJava Throwable consumer: accept wraps each throwable in an ErrorInfo and passes it
 * to handleError, which implementers supply.
 */
package com.valnetra.sports.common.api;

import io.reactivex.functions.Consumer;

public interface ErrorConsumer extends Consumer<Throwable> {
    @Override
    default void accept(Throwable t) throws Exception {
        ErrorInfo errorInfo = new ErrorInfo(t);
        handleError(errorInfo);
    }

    void handleError(ErrorInfo i) throws Exception;
}
