package util;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks and formats what users type on the login / binding screens: phone numbers per area code,
 * SMS codes, passwords and accounts. A mainland number (area code 86) is shown as "138 1234 5678".
 */
public final class IdCardValidator {

    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
    /** 6 to 16 characters, letters and digits, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private IdCardValidator() {
    }

    /** Shortest and longest national number for the area code. */
    private static int[] lengthRange(String areaCode) {
        String code = areaCode == null ? "" : areaCode.replace("+", "").trim();
        switch (code) {
            case "86":
                return new int[]{11, 11};
            case "852":
            case "853":
                return new int[]{8, 8};
            case "886":
                return new int[]{9, 10};
            case "63":
                return new int[]{10, 10};
            case "855":
                return new int[]{8, 9};
            default:
                return new int[]{6, 15};
        }
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replace(" ", "").trim();
    }

    public static boolean isValidPhone(String areaCode, String phone) {
        String p = digits(phone);
        if (!DIGITS.matcher(p).matches() || !isLengthValid(areaCode, p)) {
            return false;
        }
        String code = areaCode == null ? "" : areaCode.replace("+", "").trim();
        return !"86".equals(code) || p.startsWith("1");
    }

    public static boolean isValidMobile(String areaCode, String phone) {
        return isValidPhone(areaCode, phone);
    }

    /** Whether the number's length fits the area code. */
    public static boolean isLengthValid(String areaCode, String phone) {
        int[] range = lengthRange(areaCode);
        int len = digits(phone).length();
        return len >= range[0] && len <= range[1];
    }

    /** Whether as many digits as the area code needs have been typed. */
    public static boolean isPhoneComplete(String areaCode, String phone) {
        return digits(phone).length() >= lengthRange(areaCode)[0];
    }

    public static boolean isMobileComplete(String areaCode, String phone) {
        return isPhoneComplete(areaCode, phone);
    }

    /** An Alipay account: a phone number of any supported length, or an e-mail address. */
    public static boolean isValidAccount(String account) {
        String a = digits(account);
        return DIGITS.matcher(a).matches() && a.length() >= 6 && a.length() <= 15 || EMAIL.matcher(a).matches();
    }

    public static boolean isValidCode(String code) {
        return code != null && CODE.matcher(code.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValid(String password) {
        return isValidPassword(password);
    }

    /**
     * From a TextWatcher's onTextChanged: re-spaces the field as "xxx xxxx xxxx" and keeps the
     * cursor after the character just typed (or at the deletion point).
     */
    public static void formatInput(EditText editText, CharSequence s, int start, int before) {
        if (editText == null || s == null) {
            return;
        }
        String raw = s.toString();
        String plain = raw.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        String formatted = sb.toString();
        if (TextUtils.equals(formatted, raw)) {
            return;
        }
        int digitsBeforeCursor = 0;
        int selectionEnd = editText.getSelectionEnd();
        int cursor = selectionEnd >= start && selectionEnd <= raw.length()
                ? selectionEnd : Math.min(raw.length(), before > 0 ? start : start + 1);
        for (int i = 0; i < cursor; i++) {
            if (raw.charAt(i) != ' ') {
                digitsBeforeCursor++;
            }
        }
        int pos = 0;
        int seen = 0;
        while (pos < formatted.length() && seen < digitsBeforeCursor) {
            if (formatted.charAt(pos) != ' ') {
                seen++;
            }
            pos++;
        }
        editText.setText(formatted);
        editText.setSelection(Math.min(pos, formatted.length()));
    }

    public static void formatPhoneInput(EditText editText, CharSequence s, int start, int before) {
        formatInput(editText, s, start, before);
    }

    public static void formatPhone(EditText editText, CharSequence s, int start, int before) {
        formatInput(editText, s, start, before);
    }
}
