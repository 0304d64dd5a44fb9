package util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * String checks, number formatting for amounts and counts, and masking of phone numbers, names,
 * accounts and card numbers for display.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Null-tolerant equality: two nulls are equal. */
    public static boolean equalsSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** True for null, empty or blank input. */
    public static boolean isInvalidInput(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String join(String separator, Iterable<?> parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** The text as a number, or 0 when it is not one. */
    public static double parseNumber(String text) {
        BigDecimal value = decimal(text);
        return value == null ? 0 : value.doubleValue();
    }

    private static BigDecimal decimal(Object value) {
        if (value == null) {
            return null;
        }
        String text = String.valueOf(value).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** At most two decimals, trailing zeros dropped ("12.50" gives "12.5"); non-numbers give "0". */
    public static String formatAmount(Object value) {
        BigDecimal d = decimal(value);
        if (d == null) {
            return "0";
        }
        d = d.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
    }

    /** Same rule as {@link #formatAmount(Object)}. */
    public static String formatMoney(Object value) {
        return formatAmount(value);
    }

    /** Same rule as {@link #formatAmount(Object)}. */
    public static String formatNumber(String value) {
        return formatAmount(value);
    }

    /** Whole counts; from 10,000 up shown in 万 with one decimal (12345 gives "1.2万"). */
    public static String formatCount(Object value) {
        BigDecimal d = decimal(value);
        if (d == null) {
            return "0";
        }
        if (d.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
            return d.setScale(0, RoundingMode.DOWN).toPlainString();
        }
        BigDecimal wan = d.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros();
        return wan.toPlainString() + "万";
    }

    public static String formatPopularity(Object value) {
        return formatCount(value);
    }

    public static String formatContribution(Object value) {
        return formatCount(value);
    }

    /** Ranks below 10 get a leading zero ("1" gives "01"). */
    public static String formatRankNumber(String rank) {
        if (rank != null && rank.length() == 1 && Character.isDigit(rank.charAt(0))) {
            return "0" + rank;
        }
        return nullToEmpty(rank);
    }

    /** Keeps the first three and last four characters of a phone number ("138****5678"). */
    public static String mask(String phone) {
        return mask(phone, "*", 3, 4);
    }

    /**
     * Replaces the middle of the text with the mask string, keeping {@code keepStart} leading and
     * {@code keepEnd} trailing characters. Text too short to hide anything is returned as is.
     */
    public static String mask(String text, String maskChar, int keepStart, int keepEnd) {
        if (TextUtils.isEmpty(text) || text.length() <= keepStart + keepEnd) {
            return nullToEmpty(text);
        }
        StringBuilder sb = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            sb.append(maskChar);
        }
        return sb.append(text.substring(text.length() - keepEnd)).toString();
    }

    public static String maskPhone(String phone) {
        return mask(phone);
    }

    /** All but the last character hidden. */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return nullToEmpty(name);
        }
        return mask(name, "*", 0, 1);
    }

    /** E-mail accounts keep the first character and the domain; others are masked like phones. */
    public static String maskAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return mask(account.substring(0, at), "*", 1, 0) + account.substring(at);
        }
        if (account.length() <= 7) {
            return mask(account, "*", 1, 1);
        }
        return mask(account);
    }

    /**
     * A card number with the middle hidden when {@code mask} is set, keeping {@code keepStart}
     * leading and {@code keepEnd} trailing digits, split by spaces into groups of {@code groupSize}.
     */
    public static String maskCardNumber(String card, boolean mask, int keepStart, int keepEnd, int groupSize) {
        if (TextUtils.isEmpty(card)) {
            return "";
        }
        String digits = card.replace(" ", "");
        String shown = mask ? mask(digits, "*", keepStart, keepEnd) : digits;
        if (groupSize <= 0) {
            return shown;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shown.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                sb.append(' ');
            }
            sb.append(shown.charAt(i));
        }
        return sb.toString();
    }

    /** Same as {@link #maskCardNumber(String, boolean, int, int, int)}. */
    public static String formatCardNumber(String card, boolean mask, int keepStart, int keepEnd, int groupSize) {
        return maskCardNumber(card, mask, keepStart, keepEnd, groupSize);
    }
}
