package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Photo path and crop helpers for fragments (the result goes to the fragment). */
public class PhotoHelper {

    public static final PhotoHelper INSTANCE = new PhotoHelper();

    public String getPathFromUri(Context context, Uri uri) {
        return UriUtils.getPath(context, uri);
    }

    public String startCrop(Fragment fragment, Activity activity, String path, int requestCode) {
        return PhotoPicker.crop(activity, fragment, path, requestCode);
    }
}
