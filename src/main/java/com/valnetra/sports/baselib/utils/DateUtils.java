package com.valnetra.sports.baselib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing on millisecond timestamps.
 * Day-level date helpers ("yyyy-MM-dd" strings, date tabs) and parsing of server date-times.
 * {@link #INSTANCE}, {@link #helper} and {@link #parser} are shared instances for callers that
 * go through an object.
 */
public class DateUtils {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Formats a numeric timestamp string (seconds or milliseconds); other text gives "". */
    public static String format(String millis, String pattern) {
        long t = toMillis(millis);
        return t <= 0 ? "" : format(t, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** Parses the text with the pattern; 0 when it does not parse. */
    public static long parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A numeric timestamp in seconds or milliseconds, as milliseconds (0 when not numeric). */
    public static long toMillis(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            long v = Long.parseLong(value.trim());
            return v < 100000000000L ? v * 1000L : v;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Start (00:00) of the day {@code offset} days from today, in milliseconds. */
    public static long dayOffsetStamp(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis();
    }

    /** Time of day, "HH:mm". */
    public static String getDate(long millis) {
        return format(millis, "HH:mm");
    }

    public static boolean isToday(long millis) {
        return millis >= dayOffsetStamp(0) && millis < dayOffsetStamp(1);
    }

    /** True for a day before today. */
    public static boolean isPast(long millis) {
        return millis < dayOffsetStamp(0);
    }

    public static final DateUtils INSTANCE = new DateUtils();
    public static final DateUtils helper = INSTANCE;
    public static final DateUtils parser = INSTANCE;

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
