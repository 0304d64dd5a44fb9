package settings;

import storage.SpHelper;

/**
 * The football alert and display switches as the live pages read them. The settings page stores a switch and then updates it here; unset switches are read from the stored settings.
 */
public final class FootballSettings {

    public static final FootballSettings settings = new FootballSettings();

    private volatile Boolean goalVoice;
    private volatile Boolean goalVibration;
    private volatile Boolean redVoice;
    private volatile Boolean redVibration;
    private volatile Boolean cornerKickWarn;
    private volatile Boolean yellowCardWarn;
    private volatile Boolean matchRankShow;
    private volatile Boolean redYellowShow;
    private volatile Boolean axis;
    private volatile Boolean attMatchPush;
    private volatile Boolean dataTracking;

    private FootballSettings() {
    }

    public void setGoalVoice(boolean on) {
        goalVoice = on;
    }

    /** Stored under "FOOTBALL_GOAL_VOICE" (default false). */
    public boolean isGoalVoice() {
        Boolean v = goalVoice;
        return v != null ? v : SpHelper.getBoolean("FOOTBALL_GOAL_VOICE", false);
    }

    public void setGoalVibration(boolean on) {
        goalVibration = on;
    }

    /** Stored under "FOOTBALL_GOAL_VIBRATION" (default true). */
    public boolean isGoalVibration() {
        Boolean v = goalVibration;
        return v != null ? v : SpHelper.getBoolean("FOOTBALL_GOAL_VIBRATION", true);
    }

    public void setRedVoice(boolean on) {
        redVoice = on;
    }

    /** Stored under "FOOTBALL_RED_VOICE" (default false). */
    public boolean isRedVoice() {
        Boolean v = redVoice;
        return v != null ? v : SpHelper.getBoolean("FOOTBALL_RED_VOICE", false);
    }

    public void setRedVibration(boolean on) {
        redVibration = on;
    }

    /** Stored under "FOOTBALL_RED_VIBRATION" (default false). */
    public boolean isRedVibration() {
        Boolean v = redVibration;
        return v != null ? v : SpHelper.getBoolean("FOOTBALL_RED_VIBRATION", false);
    }

    public void setCornerKickWarn(boolean on) {
        cornerKickWarn = on;
    }

    /** Stored under "f_cornerkick_warn" (default false). */
    public boolean isCornerKickWarn() {
        Boolean v = cornerKickWarn;
        return v != null ? v : SpHelper.getBoolean("f_cornerkick_warn", false);
    }

    public void setYellowCardWarn(boolean on) {
        yellowCardWarn = on;
    }

    /** Stored under "f_yellow_card_warn" (default false). */
    public boolean isYellowCardWarn() {
        Boolean v = yellowCardWarn;
        return v != null ? v : SpHelper.getBoolean("f_yellow_card_warn", false);
    }

    public void setMatchRankShow(boolean on) {
        matchRankShow = on;
    }

    /** Stored under "f_matchRankShow" (default false). */
    public boolean isMatchRankShow() {
        Boolean v = matchRankShow;
        return v != null ? v : SpHelper.getBoolean("f_matchRankShow", false);
    }

    public void setRedYellowShow(boolean on) {
        redYellowShow = on;
    }

    /** Stored under "f_matchRedYellowShow" (default true, as the settings page shows it). */
    public boolean isRedYellowShow() {
        Boolean v = redYellowShow;
        return v != null ? v : SpHelper.getBoolean("f_matchRedYellowShow", true);
    }

    public void setAxis(boolean on) {
        axis = on;
    }

    /** Stored under "f_Axis" (default false). */
    public boolean isAxis() {
        Boolean v = axis;
        return v != null ? v : SpHelper.getBoolean("f_Axis", false);
    }

    public void setAttMatchPush(boolean on) {
        attMatchPush = on;
    }

    /** Stored under "f_attMatchPush" (default true). */
    public boolean isAttMatchPush() {
        Boolean v = attMatchPush;
        return v != null ? v : SpHelper.getBoolean("f_attMatchPush", true);
    }

    public void setDataTracking(boolean on) {
        dataTracking = on;
    }

    /** Stored under "FOOTBALL_DATA_TRACKING" (default true). */
    public boolean isDataTracking() {
        Boolean v = dataTracking;
        return v != null ? v : SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true);
    }

    /** Default of the goal vibration switch. */
    public boolean getGoalVibrationDefault() {
        return true;
    }

    /** Default of the red card voice switch. */
    public boolean getRedVoiceDefault() {
        return false;
    }

    /** Default of the red card vibration switch. */
    public boolean getRedVibrationDefault() {
        return false;
    }
}
