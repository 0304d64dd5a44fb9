package livemodule;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Whether the live module is part of this build: it is when its main page (/LIVE/NewLiveMainFragment) is in the
 * route table.
 */
public final class LiveModule {

    private static final String ENTRY_PATH = "/LIVE/NewLiveMainFragment";

    private LiveModule() {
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
