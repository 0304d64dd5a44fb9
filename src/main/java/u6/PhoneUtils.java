package u6;

/**
 * Phone number display: an 11-digit number is grouped "138 1234 5678"; others are shown as given.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String format(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.replace(" ", "").trim();
        if (p.length() == 11) {
            return p.substring(0, 3) + " " + p.substring(3, 7) + " " + p.substring(7);
        }
        return p;
    }
}
