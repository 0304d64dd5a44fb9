package com.valnetra.sports.baselib.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Content URIs for the app's own files (see {@link UriUtils#getUri}). */
public class FileProviderUtils {

    public static final FileProviderUtils INSTANCE = new FileProviderUtils();

    public Uri getUri(Context context, File file) {
        return UriUtils.getUri(context, file);
    }
}
