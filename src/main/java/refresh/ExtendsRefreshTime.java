package refresh;

import java.util.HashMap;
import java.util.Map;

/**
 * When the extra match data (odds, statistics) of each sport was last refreshed, in
 * milliseconds; 0 when never.
 */
public final class ExtendsRefreshTime {

    private static final Map<Integer, Long> TIMES = new HashMap<>();

    private ExtendsRefreshTime() {
    }

    public static synchronized void save(int sportType, long time) {
        TIMES.put(sportType, time);
    }

    public static synchronized long get(int sportType) {
        Long t = TIMES.get(sportType);
        return t == null ? 0L : t;
    }
}
