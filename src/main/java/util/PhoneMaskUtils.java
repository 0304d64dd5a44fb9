package util;

/**
 * Phone numbers shown with their middle hidden: "138****5678" for an 11-digit number; a shorter
 * number keeps its first and last two digits.
 */
public final class PhoneMaskUtils {

    private PhoneMaskUtils() {
    }

    public static String mask(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        if (p.length() >= 11) {
            return p.substring(0, 3) + "****" + p.substring(p.length() - 4);
        }
        if (p.length() > 4) {
            StringBuilder sb = new StringBuilder(p.substring(0, 2));
            for (int i = 2; i < p.length() - 2; i++) {
                sb.append('*');
            }
            return sb.append(p.substring(p.length() - 2)).toString();
        }
        return p;
    }
}
