package areadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import area.AreaNoItem;

/**
 * Builds the lettered area list: one title row per letter, then ordering by letter with the
 * title first.
 */
public final class AreaNoUtils {

    private AreaNoUtils() {
    }

    /** Adds a title row to out for each letter used by the areas. */
    public static void addIndexTitles(List<AreaNoItem> out, List<AreaNoItem> areas) {
        List<String> seen = new ArrayList<>();
        for (AreaNoItem a : areas) {
            String letter = a.getLetter();
            if (letter != null && !seen.contains(letter)) {
                seen.add(letter);
                out.add(new AreaNoItem(AreaNoItem.TYPE_TITLE, letter, "", letter));
            }
        }
    }

    /** Orders rows by letter, titles before their areas (stable otherwise). */
    public static void sort(List<AreaNoItem> rows) {
        Collections.sort(rows, (a, b) -> {
            int c = String.valueOf(a.getLetter()).compareTo(String.valueOf(b.getLetter()));
            return c != 0 ? c : Integer.compare(a.getItemType(), b.getItemType());
        });
    }
}
