package informationmodule;

import router.ARouterHelper;

/**
 * Whether the news module is part of this build: it is when its main page (/INFORMATION/HomeInformationFragment) is in the
 * route table.
 */
public final class InformationModule {

    private static final String ENTRY_PATH = "/INFORMATION/HomeInformationFragment";

    private InformationModule() {
    }

    public static boolean isEnabled() {
        return ARouterHelper.hasRoute(ENTRY_PATH);
    }
}
