package common;

/**
 * Compares ids that may arrive as numbers or strings.
 */
public final class IdUtils {

    private IdUtils() {
    }

    /** True when both ids are present and have the same text ("12" and 12 are the same id). */
    public static boolean isSameId(Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        return String.valueOf(a).trim().equals(String.valueOf(b).trim());
    }
}
