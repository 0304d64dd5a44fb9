package util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Display helpers of the news and community lists: counts (likes, comments, replies, views)
 * shown as "1.2万" from 10000 on, plus the small null-safe text, list, number and dp helpers the
 * same pages use.
 */
public final class CountFormatter {

    private CountFormatter() {
    }

    // ---- counts ----

    /** The count as shown: unchanged up to 9999, from 10000 on as "x.x万". */
    public static String formatCount(String count) {
        return app.content.CountFormatter.formatCount(count);
    }

    public static String formatCount(long count) {
        return formatCount(String.valueOf(count));
    }

    public static String formatCount(long count, Context context) {
        return formatCount(count);
    }

    public static String format(String count) {
        return formatCount(count);
    }

    public static String format(long count) {
        return formatCount(count);
    }

    public static String format(long count, Context context) {
        return formatCount(count);
    }

    public static String formatLikeCount(long count, Context context) {
        return formatCount(count);
    }

    public static String formatCommentCount(long count, Context context) {
        return formatCount(count);
    }

    public static String formatReplyCount(long count, Context context) {
        return formatCount(count);
    }

    public static String formatCompact(long count, Context context) {
        return formatCount(count);
    }

    // ---- text ----

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The text of a post or comment to show: trimmed, never null. */
    public static String formatContent(String content) {
        return content == null ? "" : content.trim();
    }

    /** The non-empty parts of text between separators; empty for empty text. */
    public static List<String> split(String text, String separator) {
        List<String> out = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return out;
        }
        for (String part : text.split(java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(part.trim())) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** A modifiable copy of the items (empty for null). */
    public static <T> List<T> toList(Collection<T> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    // ---- lists ----

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    // ---- numbers ----

    /** The number in the text, 0 when there is none. */
    public static float parseNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim().replace("%", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** A user id as a number, 0 when it is not one. */
    public static int toNumber(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseId(String id) {
        return toNumber(id);
    }

    public static int formatUserId(String id) {
        return toNumber(id);
    }

    // ---- sizes ----

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int toPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int toPxFraction(double dp) {
        return Math.max(1, DensityUtils.dp2px((float) dp));
    }

    public static int getDimen(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
