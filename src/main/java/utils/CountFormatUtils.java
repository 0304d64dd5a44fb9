package utils;

/**
 * Counts (fans, views, likes, heat) as shown: unchanged up to 9999, from 10000 on as "x.x万"
 * (see {@link util.CountFormatter}).
 */
public final class CountFormatUtils {

    private CountFormatUtils() {
    }

    public static String format(long count) {
        return util.CountFormatter.formatCount(count);
    }

    public static String formatCount(long count) {
        return format(count);
    }
}
