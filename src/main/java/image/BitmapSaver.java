package image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import appcontext.AppContextHolder;

/**
 * Saves a bitmap as a PNG file in the app's "pictures" cache folder and gives its path.
 */
public final class BitmapSaver {

    private BitmapSaver() {
    }

    /** Saves the bitmap under a name starting with prefix; an empty string when it fails. */
    public static String save(String prefix, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return "";
        }
        Context ctx = AppContextHolder.getContext();
        File dir = new File(ctx.getCacheDir(), "pictures");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
