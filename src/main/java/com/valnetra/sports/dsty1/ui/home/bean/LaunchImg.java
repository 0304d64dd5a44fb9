package com.valnetra.sports.dsty1.ui.home.bean;

import android.graphics.Bitmap;

/**
 * LaunchImg: data bean (Gson) with the fields its callers read and write.
 */
public class LaunchImg {
    private Bitmap bitmap;
    private int fileType;
    private int jumpType;
    private String jumpUrl;
    private String localPath;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getFileType() {
        return fileType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLocalPath() {
        return localPath;
    }
}
