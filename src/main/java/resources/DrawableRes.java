package resources;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int ic_corner_kick = com.valnetra.sports.R.drawable.ic_corner_kick;
    public static final int ic_red_card = com.valnetra.sports.R.drawable.ic_red_card;
    public static final int ic_yellow_card = com.valnetra.sports.R.drawable.ic_yellow_card;
    public static final int vector_default_data_empty = com.valnetra.sports.R.drawable.vector_default_data_empty;
}
