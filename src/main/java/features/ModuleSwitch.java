package features;

/**
 * Which sub-pages the news module shows (main news, community, match library, short videos).
 * All are part of this build and on.
 */
public final class ModuleSwitch {

    private ModuleSwitch() {
    }

    public static boolean isMainInfoEnabled() {
        return true;
    }

    public static boolean isCommunityEnabled() {
        return true;
    }

    public static boolean isMatchLibEnabled() {
        return true;
    }

    public static boolean isMicroVideoEnabled() {
        return true;
    }
}
