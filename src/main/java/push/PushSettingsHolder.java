package push;

/**
 * Current push / alert settings of the tennis settings page while it is open: match push, followed
 * match push, sort order, score sound and score vibration. The page stores each value in
 * preferences itself; this keeps the live copy for code that reacts while the page is open.
 */
public final class PushSettingsHolder extends PushSettingsState {

    public static final PushSettingsHolder instance = new PushSettingsHolder();

    private PushSettingsHolder() {
    }
}
