/*
 * The Object overloads turn the value into trimmed text and then call the String versions. toInt
 * and toLong retry through double when the integer parse fails. Amount arithmetic works on
 * BigDecimal, where unreadable text counts as zero, and most results drop trailing zeros. The date
 * helpers try DateUtils.toMillis first and then fall back to explicit patterns. The handicap
 * helpers handle split lines such as "0.5/1" by averaging their parts.
 */
package com.valnetra.sports.baselib.utils;

import android.graphics.Color;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Lenient number parsing (server values arrive as strings; anything unreadable gives 0 or the
 * given default), decimal arithmetic on amount strings, and number formatting.
 */
public class NumberUtils {

    /**
     * Null stays null so the String overloads return their default; any other object goes through
     * String.valueOf, so an Integer 5 becomes "5".
     */
    private static String text(Object value) {
        return value == null ? null : String.valueOf(value).trim();
    }

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    public static int toInt(Object value) {
        return toInt(text(value), 0);
    }

    public static int toInt(Object value, int def) {
        return toInt(text(value), def);
    }

    /**
     * "3.9" fails Integer.parseInt and is retried as a double, then truncated toward zero: "3.9"
     * gives 3 and "-3.9" gives -3. An out-of-range value such as "3000000000" also takes the
     * double path, and the cast clamps it to Integer.MAX_VALUE.
     */
    public static int toInt(String value, int def) {
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static int parseInt(String value) {
        return toInt(value, 0);
    }

    public static int parseInt(String value, int def) {
        return toInt(value, def);
    }

    public static int parseInt(Object value) {
        return toInt(text(value), 0);
    }

    public static int parseIntOrDefault(String value, int def) {
        return toInt(value, def);
    }

    public static long toLong(String value) {
        return toLong(value, 0L);
    }

    public static long toLong(Object value) {
        return toLong(text(value), 0L);
    }

    /**
     * Same two-step parse as toInt: "1.5e3" fails Long.parseLong and gives 1500 through the double
     * path.
     */
    public static long toLong(String value, long def) {
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static long parseLong(String value) {
        return toLong(value, 0L);
    }

    public static long parseLong(Object value) {
        return toLong(text(value), 0L);
    }

    /** A count such as a fan number. */
    public static long parseCount(String value) {
        return toLong(value, 0L);
    }

    public static long parseCount(Object value) {
        return toLong(text(value), 0L);
    }

    public static long parseNumber(String value) {
        return toLong(value, 0L);
    }

    public static long parseNumber(Object value) {
        return toLong(text(value), 0L);
    }

    public static int parseMatchId(String value) {
        return toInt(value, 0);
    }

    public static int parseMatchId(Object value) {
        return toInt(text(value), 0);
    }

    /**
     * Anything Float.parseFloat rejects gives 0; unlike toInt, there is no caller default.
     */
    public static float toFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float toFloat(Object value) {
        return toFloat(text(value));
    }

    public static float parseFloat(String value) {
        return toFloat(value);
    }

    public static float parseFloat(Object value) {
        return toFloat(text(value));
    }

    public static double toDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static double toDouble(Object value) {
        return toDouble(text(value));
    }

    public static double parseDouble(String value) {
        return toDouble(value);
    }

    public static double parseDouble(Object value) {
        return toDouble(text(value));
    }

    /** A score for comparison; unreadable scores count as -1. */
    public static int toScore(String value) {
        // Empty text also gives -1, so a missing score compares below a real score of 0.
        return toInt(value, -1);
    }

    public static int toScore(Object value) {
        return toInt(text(value), -1);
    }

    /** A match time in milliseconds: a timestamp (seconds or ms) or "yyyy-MM-dd HH:mm:ss". */
    public static long parseDate(String value) {
        long millis = DateUtils.toMillis(value);
        // A positive result means DateUtils read the text as a timestamp. For empty text its
        // result is returned without trying the pattern.
        if (millis > 0 || TextUtils.isEmpty(value)) {
            return millis;
        }
        try {
            // The pattern is read in the device's default time zone, so the same text can give
            // different millis on devices in different zones.
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(value);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Whole days from the given date ("yyyy-MM-dd" or timestamp) until now; 0 when unreadable. */
    public static int getDayCount(String date) {
        long start = DateUtils.toMillis(date);
        if (start <= 0) {
            start = DateUtils.parseDate(date, "yyyy-MM-dd");
        }
        if (start <= 0) {
            return 0;
        }
        // toDays truncates toward zero: a start 47 hours ago gives 1, and a start at least a day
        // in the future gives a negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start);
    }

    /** "#rgb"/"#rrggbb"/"#aarrggbb" colour, or {@code def} when it does not parse. */
    public static int parseColor(String color, int def) {
        if (TextUtils.isEmpty(color)) {
            return def;
        }
        try {
            // The '#' is added when missing, so "ff0000" parses like "#ff0000"; a colour name such
            // as "red" becomes "#red", fails, and gives def.
            return Color.parseColor(color.trim().startsWith("#") ? color.trim() : "#" + color.trim());
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    private static BigDecimal decimal(String value) {
        try {
            // Empty or unreadable text becomes zero, so add("abc", "2") gives "2" instead of
            // throwing.
            return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal d) {
        // Trailing zeros go and no exponent is printed: 12.50 becomes "12.5", and 100 prints as
        // "100" rather than "1E+2".
        return d.stripTrailingZeros().toPlainString();
    }

    public static String add(Object a, Object b) {
        return plain(decimal(text(a)).add(decimal(text(b))));
    }

    public static String multiply(Object a, Object b) {
        return plain(decimal(text(a)).multiply(decimal(text(b))));
    }

    /** a / b rounded half-up to {@code scale} decimals; "0" when b is zero. */
    public static String divide(Object a, Object b, int scale) {
        BigDecimal divisor = decimal(text(b));
        // Checked first because BigDecimal.divide throws on a zero divisor. Trailing zeros are
        // kept here: divide("1", "4", 3) gives "0.250".
        if (divisor.signum() == 0) {
            return "0";
        }
        return decimal(text(a)).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A number without needless trailing zeros ("12.50" -> "12.5"); unreadable text as is. */
    public static String formatNumber(Object value) {
        String s = text(value);
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        try {
            return plain(new BigDecimal(s));
        } catch (NumberFormatException e) {
            return s;
        }
    }

    public static String format(Object value) {
        return formatNumber(value);
    }

    /** An amount with two decimals. */
    public static String formatAmount(Object value) {
        // Unreadable text gives "0.00". DecimalFormat rounds half-even by default, so 2.345 gives
        // "2.34".
        return new DecimalFormat("0.00").format(decimal(text(value)));
    }

    /**
     * Handicap value of a split line: "0.5/1" becomes the mean "0.75"; a single value is
     * returned as it is.
     */
    public static String parseOvalue(String ovalue) {
        if (TextUtils.isEmpty(ovalue) || !ovalue.contains("/")) {
            return ovalue == null ? "" : ovalue;
        }
        String[] parts = ovalue.split("/");
        // Only the first part of a negative line carries the sign, so every part is taken as an
        // absolute value and the mean is negated: "-0.5/1" gives (0.5 + 1) / 2 and returns
        // "-0.75".
        boolean negative = ovalue.trim().startsWith("-");
        BigDecimal sum = BigDecimal.ZERO;
        for (String p : parts) {
            sum = sum.add(negative ? decimal(p).abs() : decimal(p));
        }
        // Four decimals are kept before plain strips trailing zeros, so "0/0.5" gives 0.2500 and
        // returns "0.25".
        BigDecimal mean = sum.divide(new BigDecimal(parts.length), 4, RoundingMode.HALF_UP);
        return plain(negative ? mean.negate() : mean);
    }

    /** The handicap seen from the other side: the sign flips ("-0.5" <-> "0.5", "0" stays). */
    public static String reverseHandicap(String handicap) {
        if (TextUtils.isEmpty(handicap)) {
            return "";
        }
        String h = handicap.trim();
        // A leading minus is simply removed. Otherwise, after a leading plus is dropped, the value
        // gets a minus unless it reads as zero through parseOvalue: "0.5/1" becomes "-0.5/1", and
        // "0/0" stays as it is.
        if (h.startsWith("-")) {
            return h.substring(1);
        }
        if (h.startsWith("+")) {
            h = h.substring(1);
        }
        return decimal(parseOvalue(h)).signum() == 0 ? h : "-" + h;
    }

    /** MD5 (lower-case hex) of the text, used to send passwords. */
    public static String encode(CharSequence text) {
        // Null is hashed as the empty string instead of being rejected.
        return md5(text == null ? "" : text.toString());
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    private static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps each signed byte to 0..255, so the byte -1 prints as
                // "ff", and %02x pads 10 to "0a".
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so callers of encode need no checked-exception handling.
            throw new IllegalStateException(e);
        }
    }
}
