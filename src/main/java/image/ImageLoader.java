package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.common.baserx.CloneCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import live.ImageBatchLoader;

/**
 * Batch loader of the live chat's row icons (avatar badge, wealth level, barrage logo): images are
 * loaded through Glide into a shared memory cache and the row is told when its batch is done.
 */
public class ImageLoader {

    /** One image to load, at a fixed pixel size. */
    public static class ImageRequest {
        public final String url;
        public final int width;
        public final int height;

        public ImageRequest(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** The row a batch was started for: its text view, message and adapter position. */
    public static class ImageLoadTarget {
        public final TextView textView;
        public final ChatMsgBody body;
        public final int position;

        public ImageLoadTarget(TextView textView, ChatMsgBody body, int position) {
            this.textView = textView;
            this.body = body;
            this.position = position;
        }
    }

    private final ImageBatchLoader loader;

    public ImageLoader(Context context) {
        loader = new ImageBatchLoader(context);
    }

    /** The cached image of the URL, or null when it has not been loaded yet. */
    public Drawable getCached(String url) {
        return loader.getDrawable(url);
    }

    public void cancel(Disposable disposable) {
        loader.cancel(disposable);
    }

    /** Loads the requests; the callback gets the target on the main thread when all are done. */
    public Disposable load(List<ImageRequest> requests, ImageLoadTarget target, CloneCallback<ImageLoadTarget> callback) {
        List<ImageBatchLoader.Task> tasks = new ArrayList<>();
        for (ImageRequest r : requests) {
            tasks.add(new ImageBatchLoader.Task(r.url, r.width, r.height));
        }
        return loader.load(tasks, () -> {
            if (callback != null) {
                callback.onCallback(target);
            }
        });
    }
}
