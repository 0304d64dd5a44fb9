package scoremode;

import storage.SpHelper;

/**
 * The chosen score display mode (0 list, 1 detail, 2 ranking), kept in the app settings.
 */
public final class ScoreConfigHolder {

    static final String KEY_SCORE_MODE = "SCORE_MODE";

    public static final ScoreConfigHolder Companion = new ScoreConfigHolder();

    private ScoreConfigHolder() {
    }

    public int getScoreMode() {
        return SpHelper.getInt(KEY_SCORE_MODE, 0);
    }

    public void setScoreMode(int mode) {
        SpHelper.putInt(KEY_SCORE_MODE, mode);
    }
}
