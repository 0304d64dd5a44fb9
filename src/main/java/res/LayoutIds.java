package res;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_commission_summary_with_navbar = com.valnetra.sports.R.layout.activity_commission_summary_with_navbar;
    public static final int user_activity_login_with_background = com.valnetra.sports.R.layout.user_activity_login_with_background;
}
