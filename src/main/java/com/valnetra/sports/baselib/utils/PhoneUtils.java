package com.valnetra.sports.baselib.utils;

import java.util.regex.Pattern;

/** Checks for identity data typed by the user. */
public class PhoneUtils {

    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·•\\s]{2,30}$");

    /** A 15- or 18-character resident identity card number. */
    public static boolean isValidIdCard(CharSequence text) {
        return text != null && ID_CARD.matcher(text.toString().trim()).matches();
    }

    /** A real name of 2 to 30 letters (Chinese or Latin, with middle dots). */
    public static boolean isValidName(CharSequence text) {
        return text != null && NAME.matcher(text.toString().trim()).matches();
    }
}
