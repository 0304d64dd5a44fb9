package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Texts of the e-sports statistics rows: values as text (empty for none), numbers with at most
 * two decimals, ranks ("-" when unranked) and null-safe names.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The value as text; empty for null. */
    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The number with at most two decimals (trailing zeros dropped); the text itself when not a number. */
    public static String formatDecimal(Object value) {
        if (value == null) {
            return "0";
        }
        try {
            BigDecimal d = new BigDecimal(String.valueOf(value).trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
        } catch (NumberFormatException e) {
            return String.valueOf(value);
        }
    }

    /** The number as a whole number text; "0" for none. */
    public static String formatNumber(Object value) {
        if (value == null) {
            return "0";
        }
        try {
            return new BigDecimal(String.valueOf(value).trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return String.valueOf(value);
        }
    }

    /** The rank; "-" when empty or 0. */
    public static String formatRank(String rank) {
        return rank == null || rank.trim().isEmpty() || "0".equals(rank.trim()) || "null".equals(rank) ? "-" : rank.trim();
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
