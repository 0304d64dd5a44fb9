package settings;

import storage.SpHelper;

/**
 * The basketball alert and display switches as the live pages read them, and whether the settings page is open. The settings page stores a switch and then updates it here.
 */
public final class BasketballSettings {

    public static final BasketballSettings INSTANCE = new BasketballSettings();

    private volatile Boolean rankShow;
    private volatile Boolean goalVoice;
    private volatile Boolean goalVibration;
    private volatile Boolean matchPush;
    private volatile Boolean chapterHint;

    private BasketballSettings() {
    }

    public void setRankShow(boolean on) {
        rankShow = on;
    }

    /** Stored under "b_matchRankShow_basket" (default false). */
    public boolean isRankShow() {
        Boolean v = rankShow;
        return v != null ? v : SpHelper.getBoolean("b_matchRankShow_basket", false);
    }

    public void setGoalVoice(boolean on) {
        goalVoice = on;
    }

    /** Stored under "BASKET_GOAL_VOICE_basket" (default false). */
    public boolean isGoalVoice() {
        Boolean v = goalVoice;
        return v != null ? v : SpHelper.getBoolean("BASKET_GOAL_VOICE_basket", false);
    }

    public void setGoalVibration(boolean on) {
        goalVibration = on;
    }

    /** Stored under "BASKET_GOAL_VIBRATION_basket" (default false). */
    public boolean isGoalVibration() {
        Boolean v = goalVibration;
        return v != null ? v : SpHelper.getBoolean("BASKET_GOAL_VIBRATION_basket", false);
    }

    public void setMatchPush(boolean on) {
        matchPush = on;
    }

    /** Stored under "b_attMatchPush_basket" (default true). */
    public boolean isMatchPush() {
        Boolean v = matchPush;
        return v != null ? v : SpHelper.getBoolean("b_attMatchPush_basket", true);
    }

    public void setChapterHint(boolean on) {
        chapterHint = on;
    }

    /** Stored under "BASKETBALL_MATCH_CHAPTER_HINT_basket" (default false). */
    public boolean isChapterHint() {
        Boolean v = chapterHint;
        return v != null ? v : SpHelper.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", false);
    }

    private volatile boolean settingPageActive;

    public void setSettingPageActive(boolean active) {
        settingPageActive = active;
    }

    public boolean isSettingPageActive() {
        return settingPageActive;
    }
}
