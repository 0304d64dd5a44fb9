package media;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the video players the app has open, so all of them can be stopped and released
 * together (for example when the main screen goes away).
 */
public final class PlayerManager {

    /** A player that can be released. */
    public interface Releasable {
        void release();
    }

    private static final PlayerManager INSTANCE = new PlayerManager();

    private final List<Releasable> players = new ArrayList<>();

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Releasable player) {
        if (player != null && !players.contains(player)) {
            players.add(player);
        }
    }

    public synchronized void unregister(Releasable player) {
        players.remove(player);
    }

    /** Releases every registered player. */
    public void release() {
        List<Releasable> copy;
        synchronized (this) {
            copy = new ArrayList<>(players);
            players.clear();
        }
        for (Releasable p : copy) {
            p.release();
        }
    }
}
