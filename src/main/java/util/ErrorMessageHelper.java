package util;

import android.text.TextUtils;

/**
 * The error text shown to the user: the server's message, or the app's general network error
 * text when there is none.
 */
public final class ErrorMessageHelper {

    /** General text for a failed request without a message. */
    public static final String DEFAULT_MESSAGE = "网络出了小差，连接失败~";

    private ErrorMessageHelper() {
    }

    public static String getErrorMessage(String message) {
        return TextUtils.isEmpty(message) || "null".equalsIgnoreCase(message) ? DEFAULT_MESSAGE : message;
    }

    public static String getMessage(String message) {
        return getErrorMessage(message);
    }
}
