package app.dialog;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringRes2 {

    private StringRes2() {
    }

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
    public static final int tab_info = com.valnetra.sports.R.string.tab_info;
    public static final int tab_live = com.valnetra.sports.R.string.tab_live;
    public static final int tab_match = com.valnetra.sports.R.string.tab_match;
    public static final int tab_user = com.valnetra.sports.R.string.tab_user;
}
