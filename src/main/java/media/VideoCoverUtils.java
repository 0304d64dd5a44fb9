package media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes a video's cover picture: the first frame, saved as a JPEG in the app's cache folder. The
 * file (or null when no frame could be read) is handed over on the main thread.
 */
public final class VideoCoverUtils {

    /** Receives the cover file, or null. */
    public interface CoverCallback {
        void onCover(File cover);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoCoverUtils() {
    }

    public static void createCover(final String videoPath, final CoverCallback callback) {
        WORKER.execute(() -> {
            File cover = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame != null) {
                    File dir = new File(ResourceUtils.getContext().getCacheDir(), "video-cover");
                    if (dir.exists() || dir.mkdirs()) {
                        File out = new File(dir, "cover_" + System.currentTimeMillis() + ".jpg");
                        try (OutputStream os = new FileOutputStream(out)) {
                            frame.compress(Bitmap.CompressFormat.JPEG, 85, os);
                            cover = out;
                        }
                    }
                }
            } catch (RuntimeException | IOException e) {
                Log.w("VideoCoverUtils", "no cover for " + videoPath + ": " + e.getMessage());
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing more to free
                }
            }
            final File result = cover;
            MAIN.post(() -> callback.onCover(result));
        });
    }
}
