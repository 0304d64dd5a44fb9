package app.resources3;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int info_item_bg = com.valnetra.sports.R.drawable.info_item_bg;
    public static final int information_corner_bottom_bg = com.valnetra.sports.R.drawable.information_corner_bottom_bg;
    public static final int information_corner_bottom_white_bg = com.valnetra.sports.R.drawable.information_corner_bottom_white_bg;
    public static final int information_reveal_bg = com.valnetra.sports.R.drawable.information_reveal_bg;
}
