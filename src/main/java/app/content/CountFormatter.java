/*
 * Formats a count string for display: values above 9999 become a one-decimal figure in units of
 * ten thousand with the 万 suffix, and smaller ones are returned as given.
 */
package app.content;

import android.text.TextUtils;

import java.math.BigDecimal;

public class CountFormatter {

    /**
     * 超过9999就转化为x.x万的格式
     *
     * @param count 原始数字
     * @return 转化后的数字
     */
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "";
        }
        long nums = 0;
        try {
            nums = Long.parseLong(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: "12345" gives 1.2345f, rounded half-up to 1.2, so "1.2万"; an unparsable string
        // leaves nums at 0, so the original text comes back.
        return nums > 9999 ? new BigDecimal(nums / 10000f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "万" : count;
    }
}
