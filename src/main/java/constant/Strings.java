package constant;

/**
 * Shared text formats.
 */
public final class Strings {

    /** Date-time format of the server's date strings. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Strings() {
    }
}
