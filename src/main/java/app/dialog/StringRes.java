package app.dialog;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int AUTH_FAILED = com.valnetra.sports.R.string.AUTH_FAILED;
    public static final int empty_url = com.valnetra.sports.R.string.empty_url;
    public static final int INSTALL_PERMISSION_TIP = com.valnetra.sports.R.string.INSTALL_PERMISSION_TIP;
    public static final int JOIN_PROMPT_PREFIX = com.valnetra.sports.R.string.JOIN_PROMPT_PREFIX;
    public static final int JOIN_PROMPT_SUFFIX = com.valnetra.sports.R.string.JOIN_PROMPT_SUFFIX;
    public static final int load_error = com.valnetra.sports.R.string.load_error;
    public static final int NET_DIAGNOSE_CONFIRMED = com.valnetra.sports.R.string.NET_DIAGNOSE_CONFIRMED;
    public static final int no_network = com.valnetra.sports.R.string.no_network;
    public static final int REDIRECT_PREFIX = com.valnetra.sports.R.string.REDIRECT_PREFIX;
    public static final int REDIRECT_SUFFIX = com.valnetra.sports.R.string.REDIRECT_SUFFIX;
}
