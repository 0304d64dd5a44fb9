package com.valnetra.sports.baselib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date formatting and parsing on millisecond timestamps. */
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
}
