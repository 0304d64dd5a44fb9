/*
 * Routes each Resource delivered by LiveData to a callback: the extra is stored first, then
 * success calls onSuccess with the payload and failure calls onError with code and message.
 */
package com.valnetra.sports.common.livedata;

import androidx.lifecycle.Observer;

import resource.Resource;

public abstract class LiveDataObserver<T> implements Observer<Resource<T>> {

    private Object data;

    @Override
    public void onChanged(Resource<T> response) {
        if (response != null) {
            data = response.getExtra();
            if (response.isSuccess()) {
                onSuccess(response.getData());
            } else {
                onError(response.getErrorCode(), response.getErrorMessage());
            }
        } else {
            // Null becomes error code -1, and the stored extra keeps its earlier value.
            onError(-1, "response == null");
        }
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String msg) {

    }

    public Object getData() {
        return data;
    }

}
