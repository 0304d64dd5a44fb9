/*
 * Holds either a successful payload or a failure, built only through the two static factories.
 */
package com.valnetra.sports.dsty5.entity;

/**
 * Outcome of a preload: the loaded data, or an error code and message.
 */
public class PreloaderResult<T> {
    private boolean succeed;
    private T data;
    private int code;
    private String msg;

    public static <T> PreloaderResult<T> buildSucceedObj(T data) {
        PreloaderResult<T> result = new PreloaderResult<>();
        result.succeed = true;
        result.data = data;
        return result;
    }

    /**
     * Leaves succeed false and data null; the code -1 marks the failure, while a success keeps
     * code at 0.
     */
    public static <T> PreloaderResult<T> buildErrorObj() {
        PreloaderResult<T> result = new PreloaderResult<>();
        result.code = -1;
        result.msg = "";
        return result;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
