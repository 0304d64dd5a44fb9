package text;

import android.text.TextUtils;

/**
 * Small text helpers: null as empty text, quoting a name and shortening a long text with an
 * ellipsis.
 */
public final class TextUtil {

    /** Texts longer than this are cut by {@link #subStringEllipsis(String)}. */
    static final int MAX_LENGTH = 20;

    private TextUtil() {
    }

    /** The text in double quotes; empty or null gives "". */
    public static String quote(String text) {
        return app.content.TextUtil.quote(text);
    }

    /** The first {@value #MAX_LENGTH} characters followed by "...", or the text itself when short; null gives "". */
    public static String subStringEllipsis(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) + "..." : text;
    }

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
