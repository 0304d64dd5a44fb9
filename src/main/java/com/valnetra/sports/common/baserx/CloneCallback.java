package com.valnetra.sports.common.baserx;

/**
 * Receives one result (a cloned object, a loaded image, a background result ...) on the main
 * thread. Every method is optional: {@link #accept} hands the value to each of the named hooks,
 * so an implementer overrides the one it uses.
 */
public interface CloneCallback<T> {

    /** Delivers the value to all hooks. */
    default void accept(T value) {
        onResult(value);
        onCloned(value);
        onSuccess(value);
        onCallback(value);
        onLoaded(value);
    }

    default void onResult(T value) {
    }

    default void onCloned(T value) {
    }

    default void onSuccess(T value) {
    }

    default void onCallback(T value) {
    }

    default void onLoaded(T value) {
    }
}
