package refresh;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the time of the latest successful refresh per data slot (for example slot 1: odds list).
 */
public final class RefreshTimeRecorder {

    private static final Map<Integer, Long> TIMES = new HashMap<>();

    private RefreshTimeRecorder() {
    }

    public static synchronized void record(int slot, long time) {
        TIMES.put(slot, time);
    }
}
