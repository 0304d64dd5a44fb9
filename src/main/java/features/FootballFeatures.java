package features;

/**
 * Which football pages and functions this build offers (all of them; nothing is hidden).
 */
public final class FootballFeatures {

    private FootballFeatures() {
    }

    public static boolean isAllTabEnabled() {
        return true;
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

    public static boolean isFilterEnabled() {
        return true;
    }

    public static boolean isFollowTabEnabled() {
        return true;
    }

    public static boolean isIndexEnabled() {
        return true;
    }

    public static boolean isLeagueFilterAllowed() {
        return true;
    }

    public static boolean isLiveHidden() {
        return false;
    }

    public static boolean isMaterialEnabled() {
        return true;
    }

    public static boolean isOddsFilterEnabled() {
        return true;
    }

    public static boolean isOngoingTabEnabled() {
        return true;
    }

    public static boolean isOutsEnabled() {
        return true;
    }

    public static boolean isResultTabEnabled() {
        return true;
    }

    public static boolean isScheduleTabEnabled() {
        return true;
    }

    public static boolean isScoreModelEnabled() {
        return true;
    }

    public static boolean isTipsEnabled() {
        return true;
    }

    public static boolean isVoiceHidden() {
        return false;
    }

    /** The filter button is hidden on this tab (shown on the others). */
    public static boolean isHideFilterBasket() {
        return true;
    }

    /** The filter button is hidden on this tab (shown on the others). */
    public static boolean isHideFilterEsport() {
        return true;
    }
}
