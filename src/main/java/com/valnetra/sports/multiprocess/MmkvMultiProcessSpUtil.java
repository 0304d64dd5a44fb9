package com.valnetra.sports.multiprocess;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences shared by the app's processes. Backed by the platform SharedPreferences file of the
 * given name (no MMKV store is bundled).
 */
public final class MmkvMultiProcessSpUtil {

    private MmkvMultiProcessSpUtil() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
