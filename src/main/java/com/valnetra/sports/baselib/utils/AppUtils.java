package com.valnetra.sports.baselib.utils;

/** App-level actions. */
public class AppUtils {

    /** Leaves the app by finishing every open activity. */
    public static void exitApp() {
        ActivityStackManager.finishAll();
    }
}
