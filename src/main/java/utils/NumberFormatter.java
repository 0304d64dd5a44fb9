package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting of the match screens: handicap lines, scaled values, ratios and percentages.
 * Values may come as numbers or numeric strings; anything unparsable counts as 0 (or is shown as
 * given, for {@link #format(String)}).
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * A handicap line as shown to users: a quarter line is split into its two half lines
     * ("0.75" gives "0.5/1", "-1.25" gives "-1/1.5"); other values lose trailing zeros ("2.50" gives
     * "2.5"). Text that is not a number is returned as given.
     */
    public static String format(String value) {
        if (value == null || value.trim().isEmpty()) {
            return value;
        }
        BigDecimal d;
        try {
            d = new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return value;
        }
        BigDecimal quarter = new BigDecimal("0.25");
        BigDecimal half = new BigDecimal("0.5");
        boolean isQuarter = d.remainder(half).abs().compareTo(quarter) == 0;
        if (isQuarter) {
            BigDecimal abs = d.abs();
            String sign = d.signum() < 0 ? "-" : "";
            return sign + plain(abs.subtract(quarter)) + "/" + plain(abs.add(quarter));
        }
        return plain(d);
    }

    /** value with the given number of decimals (rounded half up). */
    public static String format(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(Math.max(0, scale), RoundingMode.HALF_UP).toPlainString();
    }

    /** value divided by divisor, with the given number of decimals ("12345", 1000, 1 gives "12.3"). */
    public static String format(Object value, int divisor, int scale) {
        if (divisor == 0) {
            return "0";
        }
        return toDecimal(value).divide(BigDecimal.valueOf(divisor), Math.max(0, scale), RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b with the given number of decimals; 0 when b is 0. */
    public static BigDecimal divide(Object a, Object b, int scale) {
        BigDecimal divisor = toDecimal(b);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO.setScale(Math.max(0, scale));
        }
        return toDecimal(a).divide(divisor, Math.max(0, scale), RoundingMode.HALF_UP);
    }

    /** value times factor, with the given number of decimals (0.58, 100, 0 gives "58"). */
    public static String multiply(BigDecimal value, int factor, int scale) {
        BigDecimal v = value == null ? BigDecimal.ZERO : value;
        return v.multiply(BigDecimal.valueOf(factor)).setScale(Math.max(0, scale), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatScaled(BigDecimal value, int factor, int scale) {
        return multiply(value, factor, scale);
    }

    private static String plain(BigDecimal d) {
        BigDecimal s = d.stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0).toPlainString() : s.toPlainString();
    }

    private static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
