package com.valnetra.sports.common.baserx;

/** Work that runs on a background thread and returns its result. */
public interface SubThreadCallback<T> {
    T onSubThread() throws Exception;
}
