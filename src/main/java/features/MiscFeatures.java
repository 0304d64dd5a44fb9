package features;

/**
 * Smaller feature switches of the match page. The "other sports" entry is on.
 */
public final class MiscFeatures {

    private MiscFeatures() {
    }

    public static boolean isOtherEnabled() {
        return true;
    }
}
