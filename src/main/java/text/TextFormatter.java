package text;

import android.graphics.Color;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display forms of texts from the server: null-safe text, names without bracketed notes, odds
 * values, shortened texts and colours.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** The text trimmed; null or "null" gives "". */
    public static String format(String text) {
        if (text == null || "null".equals(text)) {
            return "";
        }
        return text.trim();
    }

    /** The name without bracketed notes ("(...)", "（...）", "[...]") and surrounding spaces; null gives "". */
    public static String cleanName(String name) {
        if (name == null) {
            return "";
        }
        return name.replaceAll("\\(.*?\\)|（.*?）|\\[.*?]", "").trim();
    }

    /** A number with two decimals ("1.9" gives "1.90"); other text as it is; empty gives "-". */
    public static String formatValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** At most {@code max} characters; null gives "". */
    public static String truncate(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) : text;
    }

    /** The colour written as "#RRGGBB", "RRGGBB" or "#AARRGGBB"; anything else gives the default. */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        String c = color.trim();
        try {
            return Color.parseColor(c.startsWith("#") ? c : "#" + c);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
