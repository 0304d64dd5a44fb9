package features;

/**
 * Tabs of the tennis match page. Match events, odds and anchors are on.
 */
public final class TennisBallFeatures {

    private TennisBallFeatures() {
    }

    public static boolean isOutsEnabled() {
        return true;
    }

    public static boolean isIndexEnabled() {
        return true;
    }

    public static boolean isAnchorEnabled() {
        return true;
    }
}
