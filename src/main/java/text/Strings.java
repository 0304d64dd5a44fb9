package text;

/**
 * Texts of list-loading and share messages. Their wording is not known, so each carries its own
 * name.
 */
public final class Strings {

    public static final String EMPTY_DATA = "EMPTY_DATA";
    public static final String LOAD_FAILED = "LOAD_FAILED";
    public static final String NO_MORE_DATA = "NO_MORE_DATA";
    public static final String SHORT_URL_NOT_READY = "SHORT_URL_NOT_READY";
    public static final String SHARE_DEFAULT = "SHARE_DEFAULT";
    public static final String SHARE_TO_APP = "SHARE_TO_APP";
    public static final String SHARE_BATTLE_ARRAY = "SHARE_BATTLE_ARRAY";
    public static final String COPY_CONTENT = "COPY_CONTENT";
    public static final String COPIED = "COPIED";

    private Strings() {
    }
}
