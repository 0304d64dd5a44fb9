package com.valnetra.sports.common.baserx;

/** Background work with a result (same contract as {@link SubThreadCallback}). */
public interface SubThreadTask<T> extends SubThreadCallback<T> {
}
