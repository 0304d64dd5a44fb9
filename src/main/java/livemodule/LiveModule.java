package livemodule;

import router.ARouterHelper;

/**
 * Whether the live module is part of this build: it is when its main page (/LIVE/NewLiveMainFragment) is in the
 * route table.
 */
public final class LiveModule {

    private static final String ENTRY_PATH = "/LIVE/NewLiveMainFragment";

    private LiveModule() {
    }

    public static boolean isEnabled() {
        return ARouterHelper.hasRoute(ENTRY_PATH);
    }
}
