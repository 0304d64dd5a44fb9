package match;

/**
 * State of the match tab shared with the main screen: whether the user's last bottom-tab tap was
 * on the match (score) tab.
 */
public final class MatchHomeDataManager {

    private static final MatchHomeDataManager INSTANCE = new MatchHomeDataManager();

    private volatile boolean clickScore;

    private MatchHomeDataManager() {
    }

    public static MatchHomeDataManager getInstance() {
        return INSTANCE;
    }

    public boolean isClickScore() {
        return clickScore;
    }

    public void setClickScore(boolean clickScore) {
        this.clickScore = clickScore;
    }
}
