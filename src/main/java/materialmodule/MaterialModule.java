package materialmodule;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Whether the material module is part of this build: it is when its main page (/MATERIAL/MaterialFragment) is in the
 * route table.
 */
public final class MaterialModule {

    private static final String ENTRY_PATH = "/MATERIAL/MaterialFragment";

    private MaterialModule() {
    }

    public static boolean isEnabled() {
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(ENTRY_PATH));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
