package matchlist;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a match list request (one JSON text per match) that are not empty; no entries
 * give an empty list. Shared by the list mappers.
 */
final class ListEntries {

    private ListEntries() {
    }

    static List<String> nonEmpty(List<String> entries) {
        List<String> list = new ArrayList<>();
        if (entries != null) {
            for (String e : entries) {
                if (e != null && !e.isEmpty()) {
                    list.add(e);
                }
            }
        }
        return list;
    }
}
