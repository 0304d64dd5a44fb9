/*
 * Holds a Resource in LiveData and fills it through helpers: each one takes the current Resource,
 * or a new one when none is set, writes data, error or extra into it and publishes it again. The
 * post variants deliver through postValue for use off the main thread; the set variants use
 * setValue, which must run on the main thread and notifies observers at once.
 */
package com.valnetra.sports.common.livedata;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import resource.Resource;

public class LiveDataWrap<T> extends MutableLiveData<Resource<T>> {

    /**
     * Returns the payload only for a successful resource; no value and an error both yield null.
     */
    @Nullable
    public T getData() {
        Resource<T> response = getValue();
        if (response == null) {
            return null;
        }
        if (response.isSuccess()) {
            return response.getData();
        }
        return null;
    }

    public void postData(T data) {
        // The existing Resource object is changed in place and published again rather than
        // replaced; the extra is left as it was.
        Resource<T> resource = getValue();
        if (resource == null) {
            resource = new Resource<>();
        }
        resource.setData(data);
        super.postValue(resource);
    }

    public void postDataWithExtra(T data, Object extra) {
        Resource<T> resource = getValue();
        if (resource == null) {
            resource = new Resource<>();
        }
        resource.setExtra(extra);
        resource.setData(data);
        super.postValue(resource);
    }

    /** Posts a success with an extra value (same as postDataWithExtra). */
    public void postSuccess(T data, Object extra) {
        postDataWithExtra(data, extra);
    }

    public void postError(int code, String msg) {
        Resource<T> resource = getValue();
        if (resource == null) {
            resource = new Resource<>();
        }
        // Only the error is written; any extra already on the reused Resource stays.
        resource.setError(code, msg);
        super.postValue(resource);
    }

    public void setData(T data) {
        Resource<T> resource = getValue();
        if (resource == null) {
            resource = new Resource<>();
        }
        resource.setData(data);
        super.setValue(resource);
    }

    public void setDataWithExtra(T data, Object extra) {
        Resource<T> resource = getValue();
        if (resource == null) {
            resource = new Resource<>();
        }
        resource.setExtra(extra);
        resource.setData(data);
        super.setValue(resource);
    }

    public void setError(int code, String msg) {
        Resource<T> resource = getValue();
        if (resource == null) {
            resource = new Resource<>();
        }
        resource.setError(code, msg);
        super.setValue(resource);
    }

    public void setErrorWithExtra(int code, String msg, Object extra) {
        Resource<T> resource = getValue();
        if (resource == null) {
            resource = new Resource<>();
        }
        resource.setExtra(extra);
        resource.setError(code, msg);
        super.setValue(resource);
    }

}
