package callback;

import android.graphics.Bitmap;

/**
 * Result of a single image load: the decoded bitmap, or the reason it failed.
 */
public interface ImageLoadCallback {

    void onLoadSuccess(Bitmap bitmap);

    void onLoadFailed(String result);
}
