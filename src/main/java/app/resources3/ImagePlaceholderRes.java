package app.resources3;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ImagePlaceholderRes {

    private ImagePlaceholderRes() {
    }

    public static final int g7 = com.valnetra.sports.R.drawable.g7;
    public static final int ic_more = com.valnetra.sports.R.drawable.ic_more;
}
