package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import chat.ChatBadgeLoader;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.common.baserx.CloneCallback;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Loads the small badge images of chat messages (wealth level, colour-barrage logo) through
 * Glide in the background and keeps them in a shared memory cache. When a batch is loaded the
 * callback gets the row ({@link ImageRequest}) to redraw its text with the cached images.
 */
public class ApiCallback extends ChatBadgeLoader {

    /** The chat row waiting for a batch: its text view, message and list position. */
    public static class ImageRequest extends Row {
        public ImageRequest(TextView view, ChatMsgBody body, int position) {
            super(view, body, position);
        }
    }

    public ApiCallback(Context context) {
        super(context);
    }

    /** The cached image of the address, or null when it is not loaded yet. */
    public Drawable getCachedDrawable(String url) {
        return getCachedImage(url);
    }

    /** Stops a pending batch. */
    public void cancel(Disposable pending) {
        cancelRequest(pending);
    }

    /** Loads the images, then hands the row to the callback on the main thread. */
    public Disposable load(List<ImageSpec> specs, ImageRequest target, CloneCallback<ImageRequest> callback) {
        return loadImages(specs, target, callback);
    }
}
