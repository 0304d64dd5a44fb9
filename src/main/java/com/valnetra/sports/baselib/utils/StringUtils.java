package com.valnetra.sports.baselib.utils;

import android.text.TextUtils;

/** Text shortening and simple checks. */
public class StringUtils {

    /** The first {@code max} characters; null gives "". */
    public static String substring(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() <= max ? text : text.substring(0, Math.max(0, max));
    }

    public static String subString(String text, int max) {
        return substring(text, max);
    }

    /** Text longer than {@code max} is cut to {@code max} characters; null gives "". */
    public static String truncate(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() <= max ? text : text.substring(0, max);
    }

    /** As {@link #truncate}, with "..." added where the text was cut. */
    public static String ellipsize(String text, int max) {
        return truncate(text, max) + (text != null && text.length() > max ? "..." : "");
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True when the text is blank. */
    public static boolean isInvalidInput(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
