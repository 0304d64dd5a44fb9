package informationmodule;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Whether the news module is part of this build: it is when its main page (/INFORMATION/HomeInformationFragment) is in the
 * route table.
 */
public final class InformationModule {

    private static final String ENTRY_PATH = "/INFORMATION/HomeInformationFragment";

    private InformationModule() {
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
