/*
 * Small display helpers: one wraps text in double quotes, the other cuts it to at most six
 * characters and uses a placeholder for empty input.
 */
package app.content;

import android.text.TextUtils;

public class TextUtil {

    /**
     * 添加引号
     *
     * @param text text
     * @return "text"
     */
    public static String quote(String text) {
        // Null or empty input yields an empty string, not a pair of quotes.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return "\"" + text + "\"";
    }

    /**
     * 只显示 6字以内
     *
     * @param text text
     * @return 截取后的文本，为空时返回默认名称
     */
    public static String truncate(String text) {
        String showText = "示例赛事";
        try {
            if (TextUtils.isEmpty(text)) {
                return showText;
            } else {
                // Example: "abcdefgh" gives "abcdef"; length counts UTF-16 chars, so a surrogate
                // pair counts as two.
                if (text.length() > 6) {
                    showText = text.substring(0, 6);
                } else {
                    showText = text;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return showText;
    }
}
