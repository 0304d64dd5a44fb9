/*
 * Gives fixed answers to the build-feature checks made by the e-sports screens. Every method
 * returns true and takes no input or state, so each game, tab, option and setting row it guards is
 * always offered. Callers may call these in any order and any number of times. Changing one answer
 * means editing its method body, which changes the behaviour at every call site at once.
 */
package x7;

/**
 * Which e-sports games and match-detail tabs this build offers (all of them).
 */
public final class FeatureFlags {

    /**
     * No instances; every member is a static query.
     */
    private FeatureFlags() {
    }

    /**
     * The has…Tab methods say whether a tab exists. They return true here, as do the matching
     * is…TabEnabled methods, so a caller that checks both sees the same answer.
     */
    public static boolean hasChatTab() {
        return true;
    }

    public static boolean hasDataTab() {
        return true;
    }

    public static boolean hasInfoTab() {
        return true;
    }

    public static boolean hasLeagueTab() {
        return true;
    }

    public static boolean hasLiveTab() {
        return true;
    }

    public static boolean hasOutsTab() {
        return true;
    }

    public static boolean isChatEnabled() {
        return true;
    }

    public static boolean isChatTabEnabled() {
        return true;
    }

    public static boolean isCsEnabled() {
        return true;
    }

    public static boolean isDataEnabled() {
        return true;
    }

    public static boolean isDataTabEnabled() {
        return true;
    }

    /**
     * These are per-game switches for Dota, with its live and odds parts. The Kog and Lol methods
     * further on follow the same pattern and likewise return true.
     */
    public static boolean isDotaEnabled() {
        return true;
    }

    public static boolean isDotaLiveEnabled() {
        return true;
    }

    public static boolean isDotaOddsEnabled() {
        return true;
    }

    public static boolean isInfoTabEnabled() {
        return true;
    }

    public static boolean isKogEnabled() {
        return true;
    }

    public static boolean isLeagueTabEnabled() {
        return true;
    }

    public static boolean isLiveEnabled() {
        return true;
    }

    public static boolean isLiveTabEnabled() {
        return true;
    }

    public static boolean isLogTabEnabled() {
        return true;
    }

    public static boolean isLolChatTabEnabled() {
        return true;
    }

    public static boolean isLolDataTabEnabled() {
        return true;
    }

    public static boolean isLolDetailOptionEnabled() {
        return true;
    }

    public static boolean isLolEnabled() {
        return true;
    }

    public static boolean isLolExtraOptionEnabled() {
        return true;
    }

    public static boolean isLolLeagueTabEnabled() {
        return true;
    }

    public static boolean isLolLineupTabEnabled() {
        return true;
    }

    public static boolean isLolLiveTabEnabled() {
        return true;
    }

    public static boolean isLolOddsTabEnabled() {
        return true;
    }

    public static boolean isLolOutsTabEnabled() {
        return true;
    }

    public static boolean isLolPlayerTabEnabled() {
        return true;
    }

    public static boolean isMapTabEnabled() {
        return true;
    }

    public static boolean isOutsEnabled() {
        return true;
    }

    public static boolean isOutsTabEnabled() {
        return true;
    }

    public static boolean isPlayerTabEnabled() {
        return true;
    }

    /**
     * Dota tab visibility, one method per tab; all eight return true, so every Dota match-detail
     * tab is shown.
     */
    public static boolean showDotaChatTab() {
        return true;
    }

    public static boolean showDotaDataTab() {
        return true;
    }

    public static boolean showDotaLeagueTab() {
        return true;
    }

    public static boolean showDotaLineupTab() {
        return true;
    }

    public static boolean showDotaLiveTab() {
        return true;
    }

    public static boolean showDotaOddsTab() {
        return true;
    }

    public static boolean showDotaOutsTab() {
        return true;
    }

    public static boolean showDotaPlayerTab() {
        return true;
    }

    /**
     * The four setting-row flags, first to fourth, each return true, so every such row is shown.
     */
    public static boolean showFirstSettingRow() {
        return true;
    }

    public static boolean showSecondSettingRow() {
        return true;
    }

    public static boolean showThirdSettingRow() {
        return true;
    }

    public static boolean showFourthSettingRow() {
        return true;
    }
}
