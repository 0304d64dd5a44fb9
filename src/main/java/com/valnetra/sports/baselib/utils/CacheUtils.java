/*
 * Measures and empties cache folders by walking them recursively, and formats a byte count for
 * display. The shared instance holds a settable cache path. getDirSize and getFileSize add up file
 * lengths, clearFiles deletes contents bottom-up, and formatSize turns the byte count into text.
 */
package com.valnetra.sports.baselib.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/** Measures and clears cache folders (the settings screen's "clear cache"). */
public class CacheUtils {

    public static final CacheUtils instance = new CacheUtils();

    /**
     * Null until setCachePath is called; getDirSize treats a null or empty path as size 0.
     */
    private String cachePath;

    public void setCachePath(String path) {
        this.cachePath = path;
    }

    public String getCachePath() {
        return cachePath;
    }

    /** Size in bytes of a file, or of everything below a folder. */
    public long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a folder cannot be read, and such a folder then counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public long getDirSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : getFileSize(new File(path));
    }

    /** Deletes everything below the folder (the folder itself stays). */
    public void clearFiles(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Empties a subfolder before deleting it, because File.delete fails on a
                    // non-empty folder.
                    clearFiles(child);
                }
                // The delete result is not checked, so an entry that cannot be removed stays
                // without any error.
                child.delete();
            }
        }
    }

    public String formatSize(long size) {
        // Each step divides by 1024 and uses US formatting, so the decimal point is always a dot.
        // For example, 512 gives "512B", 1536 gives "1.50KB" and 1048576 gives "1.00MB".
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
