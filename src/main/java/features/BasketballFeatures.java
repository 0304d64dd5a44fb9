/*
 * Gives fixed answers to basketball feature checks; every method returns true, so none of these
 * pages is hidden.
 */
package features;

/**
 * Which basketball pages and functions this build offers (all of them).
 */
public final class BasketballFeatures {

    private BasketballFeatures() {
    }

    public static boolean isAnalysisEnabled() {
        return true;
    }

    public static boolean isAnchorEnabled() {
        return true;
    }

    public static boolean isBattleArrayEnabled() {
        return true;
    }

    public static boolean isEventFilterEnabled() {
        return true;
    }

    public static boolean isIndexEnabled() {
        return true;
    }

    /**
     * No setting is read here; only a change to this returned constant hides the page.
     */
    public static boolean isOutsEnabled() {
        return true;
    }
}
