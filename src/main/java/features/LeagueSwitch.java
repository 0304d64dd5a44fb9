package features;

/**
 * Which league / category tabs the news page offers and whether its filter button shows. Every
 * tab of this build is on.
 */
public final class LeagueSwitch {

    private LeagueSwitch() {
    }

    public static boolean isFilterVisible() {
        return true;
    }

    public static boolean isVideoEnabled() {
        return true;
    }

    public static boolean isHotEnabled() {
        return true;
    }

    public static boolean isSelectedEnabled() {
        return true;
    }

    public static boolean isPaidEnabled() {
        return true;
    }

    public static boolean isBasketballEnabled() {
        return true;
    }

    public static boolean isPremierLeagueEnabled() {
        return true;
    }

    public static boolean isSerieAEnabled() {
        return true;
    }

    public static boolean isBundesligaEnabled() {
        return true;
    }

    public static boolean isLigue1Enabled() {
        return true;
    }

    public static boolean isLaLigaEnabled() {
        return true;
    }

    public static boolean isDomesticEnabled() {
        return true;
    }

    public static boolean isInternationalEnabled() {
        return true;
    }
}
