package f8;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Reads colours given as text ("#RRGGBB", "#AARRGGBB", or without "#").
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour of the text, or the fallback when it is empty or not a colour. */
    public static int parseColor(String text, int fallback) {
        if (TextUtils.isEmpty(text)) {
            return fallback;
        }
        String t = text.trim();
        if (!t.startsWith("#")) {
            t = "#" + t;
        }
        try {
            return Color.parseColor(t);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
