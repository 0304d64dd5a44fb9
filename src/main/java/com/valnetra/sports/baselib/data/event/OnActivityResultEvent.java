/*
 * Mutable holder for the three values an activity result delivers: request code, result code and
 * an optional Intent. Every field has a getter and setter, and only data may be null.
 */
package com.valnetra.sports.baselib.data.event;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class OnActivityResultEvent {
    /**
     * Both codes are stored as given, with no check against any known values.
     */
    private int requestCode;
    private int resultCode;
    /**
     * Stays null when constructed or set with null; check it before reading extras.
     */
    @Nullable
    private Intent data;

    /**
     * 功能：初始化 OnActivityResultEvent 实例。
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public OnActivityResultEvent(int requestCode, int resultCode, @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public final int getResultCode() {
        return resultCode;
    }

    /**
     * 功能：设置resultCode。
     * @param result
     * @return 返回类型 void。
     */
    public final void setResultCode(int result) {
        resultCode = result;
    }

    @Nullable
    public final Intent getData() {
        return data;
    }

    /**
     * 功能：设置data。
     * @param it
     * @return 返回类型 void。
     */
    public final void setData(@Nullable Intent it) {
        data = it;
    }
}
