package app.smscode;

import util.PhoneMaskUtils;

/**
 * The phone number as shown in the verification screens, middle digits hidden
 * (see {@link PhoneMaskUtils}).
 */
public final class PhoneMasker {

    private PhoneMasker() {
    }

    public static String mask(String phone) {
        return PhoneMaskUtils.mask(phone);
    }
}
