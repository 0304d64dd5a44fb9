package settings;

import storage.SpHelper;

/**
 * Football score-list settings kept in the app settings: the odds company ("f_odd_company_id",
 * default 31) and the match order ("f_matchSort": true orders by time, false is the primary order).
 */
public final class ScoreSettings {

    public static final ScoreSettings INSTANCE = new ScoreSettings();

    private ScoreSettings() {
    }

    public int getBookId() {
        return SpHelper.getInt("f_odd_company_id", 31);
    }

    public boolean isPrimarySort() {
        return !SpHelper.getBoolean("f_matchSort", false);
    }
}
