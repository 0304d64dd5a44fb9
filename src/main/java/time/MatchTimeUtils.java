package time;

/**
 * Match times as epoch milliseconds: a 10-digit (seconds) value is turned into milliseconds;
 * other values are returned trimmed.
 */
public final class MatchTimeUtils {

    private MatchTimeUtils() {
    }

    public static String normalize(String time) {
        if (time == null) {
            return "0";
        }
        String t = time.trim();
        if (t.length() == 10 && t.chars().allMatch(Character::isDigit)) {
            return t + "000";
        }
        return t;
    }
}
