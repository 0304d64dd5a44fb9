package media;

import android.content.Intent;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

import gallery.MatisseResults;

/**
 * The media picker's result: picked items and their paths (see {@link MatisseResults}).
 */
public final class MediaResult {

    private MediaResult() {
    }

    public static List<Item> obtainItems(Intent data) {
        return MatisseResults.obtainItems(data);
    }

    public static List<String> obtainPaths(Intent data) {
        return MatisseResults.obtainPaths(data);
    }
}
