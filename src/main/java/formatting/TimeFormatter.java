package formatting;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for lists: message times by age ("HH:mm" today, "MM-dd HH:mm" this year,
 * "yyyy-MM-dd" before), and odds-change times as minutes relative to the match start.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(Date date) {
        return date == null ? "" : format(date.getTime());
    }

    public static String format(long millis) {
        if (millis <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(toMillis(millis));
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(then.getTime());
    }

    /**
     * Minutes from the match start to the odds change, e.g. "-35'" for 35 minutes before the start
     * and "12'" for 12 minutes after. An odds time that cannot be read is returned as given.
     */
    public static String formatRelative(long matchTime, String oddTime) {
        long odd = parse(oddTime);
        if (odd <= 0 || matchTime <= 0) {
            return oddTime == null ? "" : oddTime;
        }
        long minutes = (odd - toMillis(matchTime)) / 60000L;
        return minutes + "'";
    }

    /** Values below 10^11 are taken as seconds. */
    private static long toMillis(long time) {
        return time < 100_000_000_000L ? time * 1000L : time;
    }

    private static long parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return toMillis(Long.parseLong(time.trim()));
        } catch (NumberFormatException ignored) {
            // not a number: try a date-time text
        }
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time.trim());
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
