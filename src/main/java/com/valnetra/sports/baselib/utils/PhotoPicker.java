package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picked-photo handling: local path of a picked image and the system crop screen (square
 * output into the app's cache). The crop result arrives in onActivityResult with the given
 * request code; the returned path is where the cropped image is written.
 */
public class PhotoPicker {

    public static final PhotoPicker helper = new PhotoPicker();

    public String getPath(Context context, Uri uri) {
        return UriUtils.getPath(context, uri);
    }

    public String startCrop(Activity activity, String path, int requestCode) {
        return crop(activity, null, path, requestCode);
    }

    static String crop(Activity activity, Fragment fragment, String path, int requestCode) {
        if (activity == null || path == null) {
            return null;
        }
        File out = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "crop_" + System.currentTimeMillis() + ".jpg");
        Uri source = UriUtils.getUri(activity, new File(path));
        Uri target = UriUtils.getUri(activity, out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.putExtra("output", target);
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
