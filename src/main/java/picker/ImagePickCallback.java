package picker;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of picking images or videos from the gallery: local file paths, content URIs and the
 * media items, all in the order picked. Override {@link #onPicked} or {@link #onResult}.
 */
public abstract class ImagePickCallback {

    /** The user picked media. By default hands the result to {@link #onResult}. */
    public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
        onResult(paths, uris, items);
    }

    public void onResult(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
    }

    /** The user left the picker without picking. */
    public void cancel() {
    }
}
