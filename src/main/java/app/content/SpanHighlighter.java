/*
 * Colors every match of each keyword in a text with a foreground color span and returns the
 * spanned copy. Keywords are compiled as regular expressions, not matched as literal text.
 */
package app.content;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对文本中的关键字加颜色
 */
public class SpanHighlighter {

    /**
     * colorId is used directly as the color value, so callers pass a resolved color int. A null
     * keyword array or an invalid pattern throws into the catch, which skips the remaining
     * keywords and returns the spans added so far.
     */
    public static SpannableString highlight(int colorId, String moreString, String[] blackKeywords) {
        SpannableString spannableString = new SpannableString(moreString);

        try {
            // 使用 ForegroundColorSpan 设置颜色
            for (int m = 0; m < blackKeywords.length; m++) {
                Pattern pattern = Pattern.compile(blackKeywords[m]);
                Matcher matcher = pattern.matcher(spannableString);  // 开始匹配
                // Example: keyword "ab" in "abcab" colors ranges 0–2 and 3–5; spans from different
                // keywords may overlap.
                while (matcher.find()) {  // 查找匹配字符串
                    int start = matcher.start();  // 匹配开始的index
                    int end = matcher.end();  // 匹配结束的index
                    spannableString.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置颜色
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableString;
    }
}
