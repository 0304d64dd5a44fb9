package gallery;

import android.content.Intent;
import android.os.Bundle;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the result of the media picker (Matisse) from its result intent: the picked media items and
 * their file paths, in the order picked. A missing extra gives an empty list.
 */
public final class MatisseResults {

    /** Extra holding the picked items. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_selection_item";
    /** Extra holding the picked file paths. */
    public static final String EXTRA_RESULT_PATHS = "extra_result_selection_path";

    private MatisseResults() {
    }

    public static List<Item> obtainItems(Intent data) {
        List<Item> items = new ArrayList<>();
        Bundle extras = data == null ? null : data.getExtras();
        Object value = extras == null ? null : extras.get(EXTRA_RESULT_ITEMS);
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (o instanceof Item) {
                    items.add((Item) o);
                }
            }
        }
        return items;
    }

    public static List<String> obtainPaths(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_PATHS);
        return paths == null ? new ArrayList<>() : paths;
    }
}
