package u6;

import android.content.Context;

/**
 * Count and timer texts of the topic pages: counts as in {@link util.CountFormatter}, and a
 * number of seconds as a timer ("mm:ss", or "h:mm:ss" from one hour on).
 */
public final class CountFormatter {

    private CountFormatter() {
    }

    /** Seconds as timer text. */
    public static String format(long seconds, Context context) {
        long s = Math.max(0, seconds);
        long h = s / 3600;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        return h > 0
                ? String.format(java.util.Locale.US, "%d:%02d:%02d", h, m, sec)
                : String.format(java.util.Locale.US, "%02d:%02d", m, sec);
    }

    public static String formatCommentCount(long count, Context context) {
        return util.CountFormatter.formatCommentCount(count, context);
    }

    public static String formatLikeCount(long count, Context context) {
        return util.CountFormatter.formatLikeCount(count, context);
    }

    public static String formatReplyCount(long count, Context context) {
        return util.CountFormatter.formatReplyCount(count, context);
    }

    public static String formatContent(String content) {
        return util.CountFormatter.formatContent(content);
    }
}
