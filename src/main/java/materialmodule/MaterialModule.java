package materialmodule;

import router.ARouterHelper;

/**
 * Whether the material module is part of this build: it is when its main page (/MATERIAL/MaterialFragment) is in the
 * route table.
 */
public final class MaterialModule {

    private static final String ENTRY_PATH = "/MATERIAL/MaterialFragment";

    private MaterialModule() {
    }

    public static boolean isEnabled() {
        return ARouterHelper.hasRoute(ENTRY_PATH);
    }
}
