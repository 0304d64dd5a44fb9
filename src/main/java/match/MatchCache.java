package match;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import storage.SpHelper;

/**
 * The ids of the matches the user follows, kept locally so lists can mark them before the server
 * answers. Loaded from preferences at start-up.
 */
public enum MatchCache {
    INSTANCE;

    private static final String KEY = "MATCH_CACHE_FOLLOWED_IDS";

    private final Set<String> followed = Collections.synchronizedSet(new LinkedHashSet<>());

    /** Reads the stored ids (comma separated). */
    public void load() {
        followed.clear();
        String stored = SpHelper.getString(KEY, "");
        if (stored != null && !stored.isEmpty()) {
            for (String id : stored.split(",")) {
                if (!id.trim().isEmpty()) {
                    followed.add(id.trim());
                }
            }
        }
    }

    public boolean isFollowed(String matchId) {
        return matchId != null && followed.contains(matchId.trim());
    }
}
