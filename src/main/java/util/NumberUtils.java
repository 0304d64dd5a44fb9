package util;

/**
 * Numbers written in Chinese numerals, for labels such as the period of a match.
 */
public final class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private NumberUtils() {
    }

    /** 0 to 99 in Chinese numerals (1 "一", 10 "十", 12 "十二", 25 "二十五"); other values as digits. */
    public static String toChineseNumber(int n) {
        if (n < 0 || n > 99) {
            return String.valueOf(n);
        }
        if (n < 10) {
            return DIGITS[n];
        }
        int tens = n / 10;
        int ones = n % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
