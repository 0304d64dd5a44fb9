package util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splitting separated text into parts.
 */
public final class SplitUtils {

    private SplitUtils() {
    }

    /** The parts between separators (the separator is plain text, not a pattern); null or empty text gives none. */
    public static String[] split(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        List<String> parts = new ArrayList<>();
        int from = 0;
        int at;
        while (!TextUtils.isEmpty(separator) && (at = text.indexOf(separator, from)) >= 0) {
            parts.add(text.substring(from, at));
            from = at + separator.length();
        }
        parts.add(text.substring(from));
        return parts.toArray(new String[0]);
    }

    /** The non-empty parts as a list. */
    public static List<String> toList(String[] parts) {
        List<String> list = new ArrayList<>();
        if (parts != null) {
            for (String p : parts) {
                if (!TextUtils.isEmpty(p)) {
                    list.add(p);
                }
            }
        }
        return list;
    }
}
