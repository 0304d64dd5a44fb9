package imageloader;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * File checks for media being published (size, size limits) and video cover thumbnails.
 */
public final class ImageUtils {

    /** Receives the cover image file, or null when none could be made. */
    public interface ThumbnailCallback {
        void onThumbnail(File thumbnail);
    }

    private static final String TAG = "ImageUtils";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageUtils() {
    }

    /** Size of the file in bytes; 0 when it does not exist. */
    public static long getSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    /**
     * Whether size (bytes) is above limit in the unit: "B", "K"/"KB", "M"/"MB" or "G"/"GB"
     * (1024-based).
     */
    public static boolean isOverSize(long size, double limit, String unit) {
        String u = unit == null ? "B" : unit.trim().toUpperCase(Locale.ROOT);
        double factor;
        if (u.startsWith("K")) {
            factor = 1024d;
        } else if (u.startsWith("M")) {
            factor = 1024d * 1024d;
        } else if (u.startsWith("G")) {
            factor = 1024d * 1024d * 1024d;
        } else {
            factor = 1d;
        }
        return size > limit * factor;
    }

    /**
     * Takes the first frame of the video as a JPEG in the temporary directory, off the main thread;
     * the callback runs on the main thread.
     */
    public static void loadThumbnail(String videoPath, ThumbnailCallback callback) {
        EXECUTOR.execute(() -> {
            File result = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    File out = new File(System.getProperty("java.io.tmpdir"),
                            "thumb_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream os = new FileOutputStream(out)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 85, os);
                    }
                    result = out;
                }
            } catch (Exception e) {
                Log.w(TAG, "no thumbnail for " + videoPath, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // already released
                }
            }
            File thumbnail = result;
            if (callback != null) {
                MAIN.post(() -> callback.onThumbnail(thumbnail));
            }
        });
    }
}
