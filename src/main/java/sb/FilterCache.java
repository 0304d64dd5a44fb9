package sb;

import com.valnetra.sports.dsty3.model.MatchFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory choices of the e-sports match list: the selected date and the selected filters of
 * each game (match type), so the list and its filter page agree.
 */
public final class FilterCache {

    private static final FilterCache INSTANCE = new FilterCache();

    private final Map<Integer, String> dates = new HashMap<>();
    private final Map<Integer, List<MatchFilter>> filters = new HashMap<>();

    private FilterCache() {
    }

    public static FilterCache getInstance() {
        return INSTANCE;
    }

    public synchronized void putDate(int matchType, String date) {
        dates.put(matchType, date);
    }

    public synchronized String getDate(int matchType) {
        return dates.get(matchType);
    }

    /** Stores the filters chosen for a game on a date (the date becomes the game's date). */
    public synchronized void saveSelectedFilters(int matchType, String date, List<MatchFilter> selected) {
        dates.put(matchType, date);
        filters.put(matchType, selected == null ? new ArrayList<>() : new ArrayList<>(selected));
    }

    public synchronized List<MatchFilter> getSelectedFilters(int matchType) {
        List<MatchFilter> list = filters.get(matchType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
