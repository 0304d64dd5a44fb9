package com.valnetra.sports.baselib.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe helpers for strings and lists coming from the server: a null string becomes "",
 * a null list an empty one. Index-safe list access.
 */
public class ListUtils {

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String d(String s) {
        return safeString(s);
    }

    public static String orDefault(String s) {
        return safeString(s);
    }

    public static String toText(String s) {
        return safeString(s);
    }

    public static String toSafeString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static String defaultString(String s) {
        return safeString(s);
    }

    public static String safeText(String s) {
        return safeString(s);
    }

    public static String emptyIfNull(String s) {
        return safeString(s);
    }

    public static String nullToEmpty(String s) {
        return safeString(s);
    }

    public static String format(String s) {
        return safeString(s);
    }

    /** Trimmed text with line breaks and tabs replaced by spaces. */
    public static String filterText(String s) {
        return s == null ? "" : s.replaceAll("[\\r\\n\\t]+", " ").trim();
    }

    /** Trimmed text suitable for copying as a link. */
    public static String toLinkText(String s) {
        return s == null ? "" : s.trim();
    }

    /** URL-encoded (UTF-8) text. */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * A domain as the base of URLs: trailing slashes removed, and a scheme put in front when it
     * has none (by environment, see ApiConfig.withScheme): "a.b/" -> "http://a.b".
     */
    public static String normalizeDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return "";
        }
        String d = domain.trim();
        while (d.endsWith("/")) {
            d = d.substring(0, d.length() - 1);
        }
        return d.matches("^[a-zA-Z]+://.*") ? d : com.valnetra.sports.common.api.ApiConfig.withScheme(d);
    }

    private static final Pattern DIGITS = Pattern.compile("\\d+");

    /** The first run of digits in the text (a user id inside a message), or "". */
    public static String parseUid(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = DIGITS.matcher(text);
        return m.find() ? m.group() : "";
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static <T> List<T> nonNull(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return nonNull(list);
    }

    public static <T> List<T> safeList(List<T> list) {
        return nonNull(list);
    }

    public static <T> List<T> copyList(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        List<T> out = new ArrayList<>();
        Collections.addAll(out, items);
        return out;
    }

    /**
     * The date line of a match: "今天 HH:mm" for today, "明天 HH:mm" for tomorrow, otherwise
     * "MM-dd HH:mm". {@code time} is the HH:mm text, {@code matchTime} the raw time (seconds or ms).
     */
    public static String formatMatchDate(String time, String matchTime) {
        long millis = DateUtils.toMillis(matchTime);
        String hm = time == null ? "" : time;
        if (millis <= 0) {
            return hm;
        }
        if (DateUtils.isToday(millis)) {
            return "今天 " + hm;
        }
        if (millis >= DateUtils.dayOffsetStamp(1) && millis < DateUtils.dayOffsetStamp(2)) {
            return "明天 " + hm;
        }
        return DateUtils.format(millis, "MM-dd") + " " + hm;
    }

    /** The item at the index, or null when the list is null or too short. */
    public static <T> T getItem(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T get(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return getItem(list, index);
    }
}
