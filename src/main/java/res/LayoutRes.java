package res;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activity_confirm_account = com.valnetra.sports.R.layout.activity_confirm_account;
    public static final int activity_create_album = com.valnetra.sports.R.layout.activity_create_album;
    public static final int activity_create_group_v2 = com.valnetra.sports.R.layout.activity_create_group_v2;
    public static final int activity_dian_dian_setting = com.valnetra.sports.R.layout.activity_dian_dian_setting;
    public static final int activity_dot = com.valnetra.sports.R.layout.activity_dot;
    public static final int fragment_web_nav = com.valnetra.sports.R.layout.fragment_web_nav;
}
