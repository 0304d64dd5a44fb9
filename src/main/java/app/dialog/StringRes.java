/*
 * Lists string resource ids from the app's R.string class as constants in a holder that cannot be
 * instantiated. Each value is an id, not text. The text comes from Context.getString or
 * Resources.getString, which pick the variant for the current locale and configuration. Fields are
 * set once at class initialization and nothing else is held.
 */
package app.dialog;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringRes {

    /**
     * The only constructor is private, so no instance is ever made.
     */
    private StringRes() {
    }

    public static final int AUTH_FAILED = com.valnetra.sports.R.string.AUTH_FAILED;
    public static final int empty_url = com.valnetra.sports.R.string.empty_url;
    public static final int INSTALL_PERMISSION_TIP = com.valnetra.sports.R.string.INSTALL_PERMISSION_TIP;
    /**
     * Prefix and suffix strings such as JOIN_PROMPT_PREFIX/JOIN_PROMPT_SUFFIX and
     * REDIRECT_PREFIX/REDIRECT_SUFFIX are separate resources. Any joining of them with a value in
     * between is done by the caller, not here.
     */
    public static final int JOIN_PROMPT_PREFIX = com.valnetra.sports.R.string.JOIN_PROMPT_PREFIX;
    public static final int JOIN_PROMPT_SUFFIX = com.valnetra.sports.R.string.JOIN_PROMPT_SUFFIX;
    public static final int load_error = com.valnetra.sports.R.string.load_error;
    public static final int NET_DIAGNOSE_CONFIRMED = com.valnetra.sports.R.string.NET_DIAGNOSE_CONFIRMED;
    public static final int no_network = com.valnetra.sports.R.string.no_network;
    public static final int REDIRECT_PREFIX = com.valnetra.sports.R.string.REDIRECT_PREFIX;
    public static final int REDIRECT_SUFFIX = com.valnetra.sports.R.string.REDIRECT_SUFFIX;
    public static final int barrage_prefix = com.valnetra.sports.R.string.barrage_prefix;
    public static final int chat_color_default = com.valnetra.sports.R.string.chat_color_default;
    public static final int chat_color_group_three = com.valnetra.sports.R.string.chat_color_group_three;
    public static final int chat_color_group_two = com.valnetra.sports.R.string.chat_color_group_two;
    public static final int chat_nick_suffix = com.valnetra.sports.R.string.chat_nick_suffix;
    public static final int horn_content_too_long = com.valnetra.sports.R.string.horn_content_too_long;
    public static final int live_chat_color_select = com.valnetra.sports.R.string.live_chat_color_select;
    public static final int login_to_comment = com.valnetra.sports.R.string.login_to_comment;
    public static final int reply_suffix = com.valnetra.sports.R.string.reply_suffix;
    public static final int tab_commu = com.valnetra.sports.R.string.tab_commu;
    /**
     * The tab_* fields share only a name prefix. Each resolves to its own string independently of
     * the others.
     */
    public static final int tab_info = com.valnetra.sports.R.string.tab_info;
    public static final int tab_live = com.valnetra.sports.R.string.tab_live;
    public static final int tab_match = com.valnetra.sports.R.string.tab_match;
    public static final int tab_user = com.valnetra.sports.R.string.tab_user;
}
