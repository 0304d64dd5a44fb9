package files;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * Looks up a media file in the device's media store.
 */
public final class LifecycleApiCallback {

    private LifecycleApiCallback() {
    }

    /** The media-store id of the image file, or -1 when the store does not know it. */
    public static long getMediaId(Context context, File file) {
        if (context == null || file == null) {
            return -1L;
        }
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] args = {file.getAbsolutePath()};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, args, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        } catch (RuntimeException e) {
            return -1L;
        }
        return -1L;
    }
}
