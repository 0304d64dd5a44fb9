package app.dialog;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int delete2 = com.valnetra.sports.R.drawable.delete2;
    public static final int eye2 = com.valnetra.sports.R.drawable.eye2;
    public static final int eye_close2 = com.valnetra.sports.R.drawable.eye_close2;
    public static final int ic_nav_back = com.valnetra.sports.R.drawable.ic_nav_back;
    public static final int ic_nav_right = com.valnetra.sports.R.drawable.ic_nav_right;
}
