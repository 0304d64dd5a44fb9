package com.valnetra.sports.baselib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day-level date helpers ("yyyy-MM-dd" strings, date tabs) and parsing of server date-times.
 * {@link #INSTANCE}, {@link #helper} and {@link #parser} are shared instances for callers that
 * go through an object.
 */
public class DateUtils2 {

    public static final DateUtils2 INSTANCE = new DateUtils2();
    public static final DateUtils2 helper = INSTANCE;
    public static final DateUtils2 parser = INSTANCE;

    private static final String DAY = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String fmt(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return fmt(DAY, new Date());
    }

    public static String today() {
        return getCurrentDate();
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String formatDay(Date date) {
        return date == null ? "" : fmt(DAY, date);
    }

    /** "yyyy-MM-dd" date; null when the text does not parse. */
    public static Date parseDate(String day) {
        if (TextUtils.isEmpty(day)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DAY, Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return formatDay(date);
    }

    /** Month and day of a date tab, "MM-dd". */
    public static String formatDate(long millis) {
        return fmt("MM-dd", new Date(millis));
    }

    /** Week day of a date tab. */
    public static String formatTime(long millis) {
        return fmt("EEE", new Date(millis));
    }

    public static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** Formats a numeric timestamp string (seconds or milliseconds); "" when not numeric. */
    public static String format(String millis, SimpleDateFormat format) {
        long t = DateUtils.toMillis(millis);
        return t <= 0 ? "" : format(t, format);
    }

    public static String formatTime(String millis, SimpleDateFormat format) {
        return format(millis, format);
    }

    public static String formatTime(long millis, SimpleDateFormat format) {
        return format(millis, format);
    }

    /** Update time of a log row, "MM-dd HH:mm"; accepts a timestamp or a date-time string. */
    public static String formatUpdateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long t = parseTimeStamp(time);
        return t <= 0 ? time : fmt("MM-dd HH:mm", new Date(t));
    }

    public static String formatUpdateTime(long millis) {
        return fmt("MM-dd HH:mm", new Date(millis));
    }

    /**
     * Milliseconds of a server time: a numeric timestamp or "yyyy-MM-dd HH:mm:ss"
     * (or "yyyy-MM-dd"); -1 when it cannot be read.
     */
    public static long parseTimeStamp(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        long numeric = DateUtils.toMillis(time);
        if (numeric > 0) {
            return numeric;
        }
        for (String p : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", DAY}) {
            try {
                Date d = new SimpleDateFormat(p, Locale.getDefault()).parse(time);
                if (d != null) {
                    return d.getTime();
                }
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return -1;
    }
}
