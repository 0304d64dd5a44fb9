package refresh;

import java.util.HashMap;
import java.util.Map;

/**
 * When the static match information of each sport was last loaded (milliseconds; 0 if never in
 * this process).
 */
public final class StaticInfoRefreshTime {

    private static final Map<Integer, Long> TIMES = new HashMap<>();

    private StaticInfoRefreshTime() {
    }

    public static synchronized void save(int sportType, long time) {
        TIMES.put(sportType, time);
    }

    public static synchronized long get(int sportType) {
        Long t = TIMES.get(sportType);
        return t == null ? 0L : t;
    }
}
