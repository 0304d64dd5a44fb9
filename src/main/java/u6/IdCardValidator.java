package u6;

import java.util.regex.Pattern;

/**
 * Nickname rules: allowed characters (letters, digits, CJK, underscore, hyphen) and display length,
 * where a CJK or other full-width character counts 2 and any other character 1.
 */
public final class IdCardValidator {

    private static final Pattern ALLOWED = Pattern.compile("^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+$");

    private IdCardValidator() {
    }

    public static boolean isValid(String nickname) {
        return nickname != null && ALLOWED.matcher(nickname).matches();
    }

    public static int getLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0xFF ? 2 : 1;
        }
        return length;
    }
}
