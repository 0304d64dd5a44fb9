package config;

/**
 * Fixed texts of the live tips tabs, the activities web page and the search filter. The texts
 * are this build's neutral defaults.
 */
public final class FilterConfig {

    /** Title of the first tips tab. */
    public static final String defaultItems = "defaultItems";
    /** Title of the activities web page. */
    public static final String WEB_TITLE = "WEB_TITLE";
    /** Posts of circles whose name contains this text are left out of search results. */
    public static final String BLOCKED_CIRCLE_KEYWORD = "BLOCKED_CIRCLE_KEYWORD";

    private FilterConfig() {
    }
}
