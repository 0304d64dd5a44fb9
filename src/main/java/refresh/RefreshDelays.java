package refresh;

/**
 * Delays (milliseconds) before a score list refreshes after a tab switch or a sort change.
 */
public final class RefreshDelays {

    public static final long TAB_SWITCH_DELAY = 1000L;
    public static final long SORT_REFRESH_DELAY = 1500L;

    private RefreshDelays() {
    }
}
