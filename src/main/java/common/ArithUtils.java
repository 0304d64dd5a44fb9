package common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for display: a value divided by a unit, rounded half-up to the given
 * number of decimals.
 */
public final class ArithUtils {

    private ArithUtils() {
    }

    /** value / unit with the given decimals, e.g. (12345, 1000, 1) gives "12.3". */
    public static String formatDecimal(double value, double unit, int scale) {
        if (unit == 0) {
            return "0";
        }
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(unit), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
