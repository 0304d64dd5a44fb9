package res;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int dialog_rect_bg = com.valnetra.sports.R.drawable.dialog_rect_bg;
    public static final int home_find_float_img = com.valnetra.sports.R.drawable.home_find_float_img;
    public static final int tab_indicator_gradient = com.valnetra.sports.R.drawable.tab_indicator_gradient;
}
