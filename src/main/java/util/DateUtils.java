package util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the app. Times come as epoch numbers (seconds or milliseconds: values
 * below 10^11 are taken as seconds), as numeric strings or as "yyyy-MM-dd HH:mm:ss" strings.
 * Post dates are shown relative to now ("刚刚", "N分钟前", "N小时前", then the date).
 */
public final class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final long SECONDS_LIMIT = 100_000_000_000L;

    private DateUtils() {
    }

    private static SimpleDateFormat fmt(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    private static boolean looksLikePattern(String s) {
        return s != null && (s.contains("yyyy") || s.contains("MM") || s.contains("HH") || s.contains("dd"))
                && !s.matches(".*\\d.*");
    }

    /** Milliseconds of an epoch number given in seconds or milliseconds. */
    private static long normalise(long time) {
        return Math.abs(time) < SECONDS_LIMIT ? time * 1000L : time;
    }

    // ---- parsing ----

    /** The time in milliseconds of a numeric or "yyyy-MM-dd HH:mm:ss" text; 0 when unreadable. */
    public static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        String t = time.trim();
        if (t.matches("-?\\d+")) {
            try {
                return normalise(Long.parseLong(t));
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        Date d = parseDate(t);
        return d == null ? 0L : d.getTime();
    }

    /** Milliseconds of an epoch number given in seconds or milliseconds. */
    public static long toMillis(long time) {
        return normalise(time);
    }

    public static long toMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }

    /** Reads a date with the pattern; the two arguments may come in either order. Null when unreadable. */
    public static Date parseDate(String text, String pattern) {
        if (looksLikePattern(text) && !looksLikePattern(pattern)) {
            String tmp = text;
            text = pattern;
            pattern = tmp;
        }
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            return fmt(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date of an epoch time (seconds or milliseconds); the pattern is not needed for it. */
    public static Date parseDate(String pattern, long time) {
        return new Date(normalise(time));
    }

    /** Reads a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") date or a numeric time. Null when unreadable. */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String t = text.trim();
        if (t.matches("-?\\d+")) {
            return new Date(toMillis(t));
        }
        Date d = parseDate(t, DEFAULT_PATTERN);
        if (d == null) {
            d = parseDate(t, "yyyy-MM-dd HH:mm");
        }
        if (d == null) {
            d = parseDate(t, "yyyy-MM-dd");
        }
        return d;
    }

    // ---- formatting ----

    public static String format(long time, String pattern) {
        return fmt(pattern).format(new Date(normalise(time)));
    }

    /** Formats a numeric or date text; empty when unreadable. */
    public static String format(String time, String pattern) {
        long ms = toMillis(time);
        return ms == 0L ? "" : fmt(pattern).format(new Date(ms));
    }

    public static String formatMillis(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatTime(long time, String pattern) {
        return format(time, pattern);
    }

    public static String parseAndFormat(String time, String pattern) {
        return format(time, pattern);
    }

    public static String formatNow(String pattern) {
        return fmt(pattern).format(new Date());
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : fmt(pattern).format(date);
    }

    /** The day of the date, "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDate(String time, String pattern) {
        return format(time, pattern);
    }

    /** A post date relative to now; empty when unreadable. */
    public static String formatDate(String time) {
        long ms = toMillis(time);
        if (ms == 0L) {
            return "";
        }
        long diff = System.currentTimeMillis() - ms;
        if (diff < 60_000L) {
            return "刚刚";
        }
        if (diff < 3_600_000L) {
            return (diff / 60_000L) + "分钟前";
        }
        if (diff < 86_400_000L) {
            return (diff / 3_600_000L) + "小时前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return fmt(pattern).format(new Date(ms));
    }

    public static String formatTime(String time) {
        return formatDate(time);
    }

    /** Remaining seconds as "HH:mm:ss". */
    public static String formatCountdown(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /** Start of the day, in milliseconds, offset by the given number of days from today. */
    public static long dayOffsetStamp(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** The clock time "HH:mm" of a time. */
    public static String getDate(long time) {
        return format(time, "HH:mm");
    }
}
