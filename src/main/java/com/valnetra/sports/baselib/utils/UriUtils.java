/*
 * getPath returns the path of a file URI as it is. For other URIs it asks the content resolver for
 * the MediaStore DATA column, and copies the content into the app cache when no readable path
 * comes back. getUri goes the other way: it builds a content URI for a file the app owns, so it
 * can be handed to other apps.
 */
package com.valnetra.sports.baselib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths and content URIs: the local path of a picked content URI (copied into the cache
 * when the provider has no file path) and FileProvider URIs for own files
 * (authority "&lt;package&gt;.fileprovider").
 */
public class UriUtils {

    public static final UriUtils INSTANCE = new UriUtils();

    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] proj = {MediaStore.MediaColumns.DATA};
        try (Cursor c = context.getContentResolver().query(uri, proj, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int idx = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (idx >= 0) {
                    String path = c.getString(idx);
                    // A DATA path that is null or that this app cannot read is not returned; the
                    // content is copied instead.
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception ignored) {
            // fall back to copying
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The generated name is used when the provider gives no display name, or when that name
        // reduces to empty, "." or "..".
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                // Only the last path segment of the display name is kept, so "a/b.jpg" becomes
                // "b.jpg" and the copy lands directly in the cache directory.
                String display = new File(c.getString(0)).getName();
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        } catch (Exception ignored) {
            // keep generated name
        }
        // A cached file of the same name is overwritten.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null; then no path is returned.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns no more bytes.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening, reading or writing gives null rather than a path.
            return null;
        }
    }

    /** A content URI for the app's own file, through the app's FileProvider. */
    public static Uri getUri(Context context, File file) {
        // The authority must match the FileProvider declared in the manifest; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
