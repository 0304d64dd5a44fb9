/*
 * Turns a Throwable from a request into an error code and message for callbacks. HTTP status and
 * parse exceptions take their code from the exception's localized message, while other throwables
 * leave the code at 0.
 */
package com.valnetra.sports.common.api;

import mq.a_2;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

import res.Strings;
import com.valnetra.sports.baselib.utils.ResourceUtils;

public class ErrorInfo {
    private int errorCode;
    private String errorMsg;
    private Throwable throwable;
    public ErrorInfo(Throwable throwable) {
        this.throwable=throwable;
        errorMsg = a_2.a(throwable);
        if (throwable instanceof HttpStatusCodeException) {
           // 收到一个错误的Http请求时抛出的异常类
            String s = throwable.getLocalizedMessage();
            try {
                // A non-numeric message leaves errorCode at 0.
                errorCode = Integer.valueOf(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status 416 gets a fixed resource message; other statuses keep the message set above.
            if("416".equals(s)){
                errorMsg = ResourceUtils.getString(Strings.HTTP_416_MESSAGE);
            }
        } else if(throwable instanceof ParseException){
            String s = throwable.getLocalizedMessage();
            // Parse code -1 returns early with a fixed resource message and errorCode still 0.
            if("-1".equals(s)){
                errorMsg = ResourceUtils.getString(Strings.PARSE_ERROR_MESSAGE);
                return;
            }
            try {
                errorCode = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // For any other parse error, the message is replaced with the exception's own
            // getMessage().
            errorMsg = throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", throwable=" + throwable +
                '}';
    }
}
