package tools;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Prepares a picked video for upload. The video encoder is not part of this build, so the video
 * is handed on as it is (null when the file does not exist), on the main thread.
 */
public final class VideoCompressor {

    /** Receives the file to upload, or null. */
    public interface Callback {
        void onCompressed(File file);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoCompressor() {
    }

    public static void compress(String path, Callback callback) {
        File file = path == null ? null : new File(path);
        final File result = file != null && file.isFile() ? file : null;
        MAIN.post(() -> callback.onCompressed(result));
    }
}
