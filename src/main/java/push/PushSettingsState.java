package push;

/**
 * Current push / alert settings of a sport's settings page while it is open: match push, followed
 * match push, sort order, score sound and score vibration. The page stores each value in
 * preferences itself; this keeps the live copy for code that reacts while the page is open.
 * Each sport's page has its own holder ({@link PushSettingsHelper}, {@link PushSettingsHolder}).
 */
public abstract class PushSettingsState {

    private volatile boolean active;
    private volatile boolean matchPush;
    private volatile boolean attMatchPush;
    private volatile boolean matchSort;
    private volatile boolean scoreVoice;
    private volatile boolean scoreVibration;

    protected PushSettingsState() {
    }

    /** Whether the settings page is open. */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isMatchPush() {
        return matchPush;
    }

    public void setMatchPush(boolean matchPush) {
        this.matchPush = matchPush;
    }

    public boolean isAttMatchPush() {
        return attMatchPush;
    }

    public void setAttMatchPush(boolean attMatchPush) {
        this.attMatchPush = attMatchPush;
    }

    public boolean isMatchSort() {
        return matchSort;
    }

    public void setMatchSort(boolean matchSort) {
        this.matchSort = matchSort;
    }

    public boolean isScoreVoice() {
        return scoreVoice;
    }

    public void setScoreVoice(boolean scoreVoice) {
        this.scoreVoice = scoreVoice;
    }

    public boolean isScoreVibration() {
        return scoreVibration;
    }

    public void setScoreVibration(boolean scoreVibration) {
        this.scoreVibration = scoreVibration;
    }
}
