package chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.common.baserx.CloneCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the small badge images of chat messages (wealth level, colour-barrage logo) through
 * Glide in the background and keeps them in a shared memory cache. When a batch is loaded the
 * callback gets the waiting row back to redraw its text with the cached images. Base of the
 * chat adapters' loaders ({@link chat.ApiCallback}, {@link image.ApiCallback}).
 */
public class ChatBadgeLoader {

    /** An image to load at the given pixel size. */
    public static class ImageSpec {
        public final String url;
        public final int width;
        public final int height;

        public ImageSpec(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** The chat row waiting for a batch: its text view, message and list position. */
    public static class Row {
        public final TextView view;
        public final ChatMsgBody body;
        public final int position;

        public Row(TextView view, ChatMsgBody body, int position) {
            this.view = view;
            this.body = body;
            this.position = position;
        }
    }

    private static final LruCache<String, Drawable> CACHE = new LruCache<>(64);

    private final Context context;

    public ChatBadgeLoader(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** The cached image of the address, or null when it is not loaded yet. */
    public Drawable getCachedImage(String url) {
        return url == null ? null : CACHE.get(url);
    }

    /** Stops a pending batch. */
    public void cancelRequest(Disposable pending) {
        if (pending != null && !pending.isDisposed()) {
            pending.dispose();
        }
    }

    /** Loads the images, then hands the row to the callback on the main thread. */
    public <T extends Row> Disposable loadImages(List<ImageSpec> specs, final T target, final CloneCallback<T> callback) {
        List<ImageSpec> list = specs == null ? new ArrayList<>() : new ArrayList<>(specs);
        return Observable.fromIterable(list)
                .concatMap(spec -> Observable.fromCallable(() -> fetch(spec))
                        .onErrorResumeNext(Observable.<Boolean>empty()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                }, error -> {
                }, () -> {
                    if (callback != null) {
                        callback.accept(target);
                    }
                });
    }

    private Boolean fetch(ImageSpec spec) throws Exception {
        Drawable drawable = Glide.with(context).load(spec.url).submit(spec.width, spec.height).get();
        if (drawable != null) {
            CACHE.put(spec.url, drawable);
        }
        return Boolean.TRUE;
    }
}
