package app.drawables;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int error_icon = com.valnetra.sports.R.drawable.error_icon;
    public static final int ic_back_account = com.valnetra.sports.R.drawable.ic_back_account;
    public static final int ic_back_profile = com.valnetra.sports.R.drawable.ic_back_profile;
    public static final int ic_clear = com.valnetra.sports.R.drawable.ic_clear;
    public static final int ic_tip = com.valnetra.sports.R.drawable.ic_tip;
    public static final int ic_tip_warning = com.valnetra.sports.R.drawable.ic_tip_warning;
    public static final int ko = com.valnetra.sports.R.drawable.ko;
    public static final int y = com.valnetra.sports.R.drawable.y;
}
