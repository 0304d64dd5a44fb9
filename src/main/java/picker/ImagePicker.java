/*
 * Lets the user pick images or videos through the system's GET_CONTENT chooser and returns local
 * copies, the content URIs and media items. Every pick entry point finds or adds a retained
 * headless PickFragment under one tag, and start() on it launches the chooser. onActivityResult
 * gathers at most maxCount URIs and passes them to finish(), which hands them to one shared
 * background thread. That thread copies each document into cache/picked and builds an item for it,
 * then posts the callback back to the main thread. The callback is cleared when a result arrives,
 * so each start() reports once, through onPicked or cancel.
 */
package picker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lets the user pick images or videos with the system's document picker and hands back local
 * copies (paths), the content URIs and media items. The result comes through a small headless
 * fragment added to the activity, so the caller needs no onActivityResult of its own.
 */
public final class ImagePicker {

    public static final int MODE_IMAGE = 0;
    public static final int MODE_VIDEO = 1;

    private static final String TAG = "ImagePicker";
    private static final String FRAGMENT_TAG = "picker.ImagePicker";
    /**
     * Lets onActivityResult ignore results of requests this fragment did not make.
     */
    private static final int REQUEST_CODE = 0x5A1;
    /**
     * One thread shared by all picks, so copy batches run one at a time in the order their results
     * came back.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private ImagePicker() {
    }

    /** Up to maxCount images. */
    public static void pick(Activity activity, int maxCount, ImagePickCallback callback) {
        pick(activity, maxCount, MODE_IMAGE, callback);
    }

    public static void pickImages(Activity activity, int maxCount, ImagePickCallback callback) {
        pick(activity, maxCount, MODE_IMAGE, callback);
    }

    public static void pickVideos(Activity activity, int maxCount, ImagePickCallback callback) {
        pick(activity, maxCount, MODE_VIDEO, callback);
    }

    /** Up to maxCount images ({@link #MODE_IMAGE}) or videos ({@link #MODE_VIDEO}). */
    public static void pick(Activity activity, int maxCount, int mode, ImagePickCallback callback) {
        // On this early return the callback is not called at all, not even cancel().
        if (!(activity instanceof FragmentActivity) || callback == null) {
            Log.w(TAG, "picking needs a FragmentActivity and a callback");
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // The fragment is reused across picks; start() replaces its callback, so a result still
        // pending from an earlier pick is delivered to the newest callback.
        PickFragment fragment = (PickFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            // Committed now so the fragment is attached before start() calls
            // startActivityForResult, which needs an attached fragment; the state-loss variant
            // also allows this after the activity's state is saved.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.start(maxCount, mode, callback);
    }

    /**
     * Up to maxCount images or videos, handed the images the caller already holds (their paths and
     * items, in step): an image pick returns them ahead of the new picks, up to maxCount in all, as
     * a picker that keeps its selection does. A video pick returns only what is picked.
     */
    public static void pick(Activity activity, int maxCount, int mode, List<String> selectedPaths,
                            List<Item> selectedItems, ImagePickCallback callback) {
        // With no held images, or in video mode, this is an ordinary pick.
        if (mode != MODE_IMAGE || selectedPaths == null || selectedItems == null || selectedPaths.isEmpty() || callback == null) {
            pick(activity, maxCount, mode, callback);
            return;
        }
        // Copies, so appending the new picks never changes the caller's lists.
        ArrayList<String> keptPaths = new ArrayList<>(selectedPaths);
        List<Item> keptItems = new ArrayList<>(selectedItems);
        // Asks only for the room that is left, at least one: with maxCount 9 and 3 held the picker
        // allows 6; with 9 held it asks for 1, but the loop below then adds nothing.
        pick(activity, Math.max(1, maxCount - keptPaths.size()), mode, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                // URIs for the held images come from their items, so the items must be in step
                // with the paths.
                ArrayList<Uri> keptUris = new ArrayList<>();
                for (Item item : keptItems) {
                    keptUris.add(item.uri);
                }
                // Appends new picks until the total reaches maxCount; any extra picks are dropped.
                for (int i = 0; i < paths.size() && keptPaths.size() < maxCount; i++) {
                    keptPaths.add(paths.get(i));
                    keptUris.add(uris.get(i));
                    keptItems.add(items.get(i));
                }
                callback.onPicked(keptPaths, keptUris, keptItems);
            }

            @Override
            public void cancel() {
                callback.cancel();
            }
        });
    }

    /** Starts the picker and turns its result into paths, URIs and items. */
    public static class PickFragment extends Fragment {
        private ImagePickCallback callback;
        private int maxCount;
        private int mode;

        void start(int maxCount, int mode, ImagePickCallback callback) {
            this.callback = callback;
            // Values of 0 or below become 1, so the pick is a single pick.
            this.maxCount = Math.max(1, maxCount);
            this.mode = mode;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mode == MODE_VIDEO ? "video/*" : "image/*");
            // Multiple selection is requested only when more than one is allowed; a picker that
            // returns more is trimmed in onActivityResult.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.maxCount > 1);
            try {
                // Throws a RuntimeException when no app can handle the intent; that case is
                // reported as a cancel.
                startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
            } catch (RuntimeException e) {
                Log.w(TAG, "no picker available", e);
                finish(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Backing out of the chooser gives a result other than RESULT_OK, which also ends in
            // cancel().
            if (resultCode != Activity.RESULT_OK || data == null) {
                finish(null);
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            // A multiple selection arrives as ClipData and a single one as getData(); ClipData is
            // checked first, and entries beyond maxCount are dropped.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < maxCount; i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            finish(uris);
        }

        private void finish(ArrayList<Uri> uris) {
            // Cleared before any work, so a second result for the same start() finds no callback
            // and returns.
            ImagePickCallback cb = callback;
            callback = null;
            if (cb == null) {
                return;
            }
            if (uris == null || uris.isEmpty()) {
                cb.cancel();
                return;
            }
            // The resolver and cache dir are fetched here while the fragment is attached;
            // requireContext() would throw if it were called later from the worker.
            ContentResolver resolver = requireContext().getContentResolver();
            File cacheDir = requireContext().getCacheDir();
            // the copies are made off the main thread; the callback runs on the main thread, while
            // the screen that asked is still there
            WORKER.execute(() -> {
                ArrayList<String> paths = new ArrayList<>();
                List<Item> items = new ArrayList<>();
                for (Uri uri : uris) {
                    File copy = copyToCache(resolver, cacheDir, uri);
                    // When the copy fails, the path falls back to the URI string and the item
                    // keeps the original URI with size 0.
                    paths.add(copy == null ? uri.toString() : copy.getAbsolutePath());
                    String mime = resolver.getType(uri);
                    if (mime == null) {
                        // Used when the resolver reports no type: "video/mp4" in video mode,
                        // "image/jpeg" otherwise.
                        mime = mode == MODE_VIDEO ? "video/mp4" : "image/jpeg";
                    }
                    items.add(new Item(copy == null ? uri : Uri.fromFile(copy), mime, copy == null ? 0L : copy.length(), 0L));
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    // If the fragment has been removed by now, the result is dropped and neither
                    // onPicked nor cancel runs.
                    if (isAdded()) {
                        cb.onPicked(paths, uris, items);
                    }
                });
            });
        }

        /** Copies the picked document into the app's cache so callers get a plain file path. */
        private File copyToCache(ContentResolver resolver, File cacheDir, Uri uri) {
            // Without a display name the file is named after the current nanoTime; with one, the
            // name gets a nanoTime prefix so two picks of the same document do not collide.
            String name = "picked_" + System.nanoTime();
            try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) {
                    // '/' becomes '_' so that the display name stays one file inside the picked
                    // directory.
                    name = System.nanoTime() + "_" + c.getString(0).replace('/', '_');
                }
            } catch (RuntimeException ignored) {
                // keep the generated name
            }
            File dir = new File(cacheDir, "picked");
            // If the directory can be neither found nor created, null is returned and the caller
            // uses the URI.
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buf = new byte[8192];
                int n;
                // read() returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                return out;
            } catch (Exception e) {
                Log.w(TAG, "copy failed for " + uri, e);
                return null;
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained, so a configuration change keeps this instance with its callback, mode and
            // maxCount, and the chooser's result reaches it.
            setRetainInstance(true);
        }
    }
}
