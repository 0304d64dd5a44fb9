package live;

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
 * Loads the small images of chat rows (badges, wealth level, barrage logo) in batches through Glide
 * and keeps them in a memory cache, so a row's text can be rebuilt with the icons once they arrive.
 */
public class ImageBatchLoader {

    /** One image to load, at a fixed pixel size. */
    public static class Task {
        public final String url;
        public final int width;
        public final int height;

        public Task(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** The row a batch was started for: its text view, message and adapter position. */
    public static class Target {
        public final TextView view;
        public final ChatMsgBody body;
        public final int position;

        public Target(TextView view, ChatMsgBody body, int position) {
            this.view = view;
            this.body = body;
            this.position = position;
        }
    }

    private static final LruCache<String, Drawable> CACHE = new LruCache<>(64);

    private final Context context;

    public ImageBatchLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The cached image of the URL, or null when it has not been loaded yet. */
    public Drawable getDrawable(String url) {
        return url == null ? null : CACHE.get(url);
    }

    /** Stops a batch that is still loading. */
    public void cancel(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Loads every task into the cache off the main thread; when the batch is done (failed images
     * are skipped) the callback gets the target on the main thread.
     */
    public Disposable load(List<Task> tasks, Target target, CloneCallback<Target> callback) {
        return load(tasks, () -> {
            if (callback != null) {
                callback.onLoaded(target);
            }
        });
    }

    /** Loads every task into the cache off the main thread, then runs onDone on the main thread. */
    public Disposable load(List<Task> tasks, Runnable onDone) {
        List<Task> list = new ArrayList<>(tasks);
        return Observable.fromIterable(list)
                .concatMap(task -> Observable.fromCallable(() -> fetch(task))
                        .onErrorResumeNext(Observable.empty()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                }, error -> {
                }, onDone::run);
    }

    private Boolean fetch(Task task) throws Exception {
        Drawable drawable = Glide.with(context).load(task.url).submit(task.width, task.height).get();
        if (drawable != null) {
            CACHE.put(task.url, drawable);
        }
        return Boolean.TRUE;
    }
}
