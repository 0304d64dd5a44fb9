package datatracking;

import com.valnetra.sports.baselib.api.data.DataTrackingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory store of the data-tracking entries shown on the debug screen.
 */
public final class TrackingStore {

    public static final TrackingStore store = new TrackingStore();

    private final List<DataTrackingBean> entries = new ArrayList<>();

    private TrackingStore() {
    }

    public synchronized void add(DataTrackingBean entry) {
        entries.add(entry);
    }

    public synchronized void clear() {
        entries.clear();
    }

    /** A copy of all stored entries. */
    public synchronized List<DataTrackingBean> getAll() {
        return new ArrayList<>(entries);
    }
}
