package push;

/**
 * Current push / alert settings of the baseball settings page while it is open: match push, followed
 * match push, sort order, score sound and score vibration. The page stores each value in
 * preferences itself; this keeps the live copy for code that reacts while the page is open.
 */
public final class PushSettingsHelper extends PushSettingsState {

    public static final PushSettingsHelper INSTANCE = new PushSettingsHelper();

    /** Same object, under the other name callers use. */
    public static final PushSettingsHelper instance = INSTANCE;

    private PushSettingsHelper() {
    }
}
