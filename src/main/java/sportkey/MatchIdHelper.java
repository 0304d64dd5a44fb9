package sportkey;

import storage.SpHelper;

/**
 * Keys of the sports' live score feeds (one per sport type) and the sport the user picked last.
 */
public final class MatchIdHelper {

    private static final String KEY_SELECTED = "MATCH_SELECTED_SPORT";
    private static final MatchIdHelper INSTANCE = new MatchIdHelper();

    private MatchIdHelper() {
    }

    public static MatchIdHelper getInstance() {
        return INSTANCE;
    }

    /** The feed key of the sport type. */
    public String getCode(int sportType) {
        return String.valueOf(sportType);
    }

    public void saveSelected(int sportType) {
        SpHelper.putInt(KEY_SELECTED, sportType);
    }

    public int getSelected() {
        return SpHelper.getInt(KEY_SELECTED, 1);
    }
}
