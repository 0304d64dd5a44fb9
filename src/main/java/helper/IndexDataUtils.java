package helper;

import android.text.TextUtils;

import com.valnetra.sports.dsty.data.MatchIndex;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Odds ("index") data helpers: odds-type codes (code 1, 2, 3 or 9; the half-time variant adds 100),
 * type-id normalising, and formatting of odds values for display.
 */
public final class IndexDataUtils {

    /** Added to an odds-type code for its half-time variant. */
    private static final int HALF_OFFSET = 100;
    private static final String EMPTY_VALUE = "-";

    private IndexDataUtils() {
    }

    /**
     * The odds-type code for a tab: code, plus 100 for half time. padded gives the three-digit
     * form ("001", "101") used as a stored/request value, otherwise the plain number ("1", "101").
     */
    public static String buildOdsType(int code, boolean half, boolean padded) {
        int value = half ? HALF_OFFSET + code : code;
        return padded ? String.format(java.util.Locale.ROOT, "%03d", value) : String.valueOf(value);
    }

    /** Digits of a type id without leading zeros ("005" gives "5"; nothing gives "0"). */
    public static String normalizeTypeId(String typeId) {
        if (typeId == null) {
            return "0";
        }
        String digits = typeId.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        return digits.isEmpty() ? "0" : digits;
    }

    /** Whether the odds type (any form) is the given code, full or half time. */
    public static boolean isType(Object odsType, int code) {
        int value = toInt(odsType);
        return value >= 0 && value % HALF_OFFSET == code;
    }

    public static boolean matchesType(Object odsType, int code) {
        return isType(odsType, code);
    }

    public static boolean hasOdsType(Object odsType, int code) {
        return isType(odsType, code);
    }

    /** Half-time odds rows carry the half-time icon. */
    public static boolean hasIcon(int typeId) {
        return typeId >= HALF_OFFSET;
    }

    /** Makes the row safe to compare: a missing value becomes empty. */
    public static void normalize(MatchIndex item) {
        if (item != null && item.getOvalue() == null) {
            item.setOvalue("");
        }
    }

    /** Normalises the row and marks whether it shows the half-time icon. */
    public static void prepare(MatchIndex item) {
        if (item == null) {
            return;
        }
        normalize(item);
        item.setShowIcon(hasIcon(toInt(item.getTypeId())));
    }

    /** Odds with two decimals ("1.9" gives "1.90"); a missing or non-numeric value gives "-". */
    public static String formatOdds(Object value) {
        if (value == null || TextUtils.isEmpty(String.valueOf(value).trim())) {
            return EMPTY_VALUE;
        }
        try {
            return new BigDecimal(String.valueOf(value).trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return String.valueOf(value);
        }
    }

    /** A handicap / total line as it came, or "-" when missing. */
    public static String formatOvalue(Object value) {
        if (value == null || TextUtils.isEmpty(String.valueOf(value).trim())) {
            return EMPTY_VALUE;
        }
        return String.valueOf(value).trim();
    }

    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? -1 : Integer.parseInt(normalizeTypeId(String.valueOf(value)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
