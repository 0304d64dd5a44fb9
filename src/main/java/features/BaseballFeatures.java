package features;

/**
 * Which baseball pages and functions this build offers (all of them).
 */
public final class BaseballFeatures {

    private BaseballFeatures() {
    }

    public static boolean isAnchorEnabled() {
        return true;
    }

    public static boolean isAnimationEnabled() {
        return true;
    }

    public static boolean isChatEnabled() {
        return true;
    }

    public static boolean isIndexEnabled() {
        return true;
    }

    public static boolean isMatchOutsEnabled() {
        return true;
    }

    public static boolean isOutsEnabled() {
        return true;
    }

    /** Whether match videos are offered for the league (for every league). */
    public static boolean isVideoEnabled(Object leagueId) {
        return true;
    }
}
