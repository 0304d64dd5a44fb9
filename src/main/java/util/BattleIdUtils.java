package util;

/**
 * Compares battle (game) ids that may come as numbers or texts.
 */
public final class BattleIdUtils {

    private BattleIdUtils() {
    }

    /** Whether both ids are given and equal as text. */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).trim().equals(String.valueOf(b).trim());
    }
}
