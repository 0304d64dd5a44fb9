package com.valnetra.sports.baselib.utils;

import android.content.Context;

import java.io.File;

/** App storage locations. */
public class AppEnv {

    private static final AppEnv INSTANCE = new AppEnv();

    public static AppEnv getInstance() {
        return INSTANCE;
    }

    /** The app's private data folder (files dir), where cached downloads live. */
    public String getDataPath() {
        Context c = ResourceUtils.getContext();
        File dir = c.getFilesDir();
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
