package app.resources3;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int g28 = com.valnetra.sports.R.drawable.g28;
    public static final int g2t = com.valnetra.sports.R.drawable.g2t;
    public static final int ic_collected = com.valnetra.sports.R.drawable.ic_collected;
    public static final int ic_uncollected = com.valnetra.sports.R.drawable.ic_uncollected;
}
