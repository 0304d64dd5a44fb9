/*
 * Static formatters that turn numbers and strings into display text: Chinese numerals, feet and
 * inches, mm:ss, a compact thousands form, a slash-joined date and two-digit padding. Each method
 * is independent and keeps no state.
 */
package app.util;

import common.ArithUtils;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    private static String[] chineseNumerals = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九",
            "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九"};

    /**
     * 数字转成中文汉字
     */
    public static String toChineseNumber(int number) {
        // Each nonzero digit gets its place unit; each zero is written as 零 without a unit (trailing zeros are omitted), so 105
        // gives 一百零五.
        String[] num = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        String[] unit = { "", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿" };
        // Expects number >= 0; a leading '-' would give a negative n and the array lookup would
        // throw.
        char[] val = String.valueOf(number).toCharArray();
        int len = val.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            int n = val[i] - '0';
            if (n != 0) {
                builder.append(num[n]);
                builder.append(unit[len - i - 1]);
            } else if (len == 1 || Integer.parseInt(new String(val, i, len - i)) != 0) {
                builder.append(num[n]);
            }
        }
        return builder.toString();

    }


    public static String formatFeetInches(int inches) {
        // The split is on 12: 130 gives 10'10".
        int feet = inches / 12;
        inches = inches % 12;
        return feet + "'" + inches + "\"";
    }


    /**
     * Takes seconds: 125 gives 02:05. Minutes are not capped, so 6000 gives 100:00.
     */
    public static String formatClock(int arg) {
        DecimalFormat decimalFormat = new DecimalFormat("#00");
        int fen = arg / 60;
        int miao = arg % 60;
        return decimalFormat.format(fen) + ":" + decimalFormat.format(miao);
    }

    public static String formatCompactNumber(int num){
        // The sign is dropped, so -1500 is formatted like 1500. Math.abs(Integer.MIN_VALUE) stays
        // negative, takes the < 1000 branch and is returned as digits.
        num = Math.abs(num);
        String s = String.valueOf(num);
        if (num < 1000) {
            return s;
        }
        else {
            // From 1000 up, the text is whatever ArithUtils.formatDecimal returns for num, 1000
            // and 1, followed by K.
            return ArithUtils.formatDecimal(num,1000,1) + "K";
        }
    }

    /**
    * 日期拼接
    * ***/
    public static String joinDate(String year, String month, String day){
        return year + "/" + month + "/" + day;
    }

    /**
     * 不足两位补零
     * ***/
    public static String formatTwoDigits(long number){
        // Pads to at least two digits: 7 gives 07, while 123 stays 123.
        DecimalFormat df2 = new DecimalFormat("00");
        return df2.format(number);
    }
}
