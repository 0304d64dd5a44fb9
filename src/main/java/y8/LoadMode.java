package y8;

/**
 * Why a score list is being (re)loaded; decides whether a loading view is shown and whether a
 * refresh may be skipped because the data is recent.
 */
public enum LoadMode {
    /** First load, with the loading view. */
    LOADING,
    /** Silent reload, no loading view. */
    NO_LOADING,
    /** Pull-to-refresh by the user. */
    PULL_LOADING,
    /** Periodic refresh by the timer. */
    TIMER_LOADING,
    /** Reload after the match filter changed. */
    FILTER_LOADING,
    /** Reload after switching tabs. */
    TAB_LOADING
}
