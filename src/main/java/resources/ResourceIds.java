package resources;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int placeholder_color_1 = com.valnetra.sports.R.drawable.placeholder_color_1;
    public static final int placeholder_color_2 = com.valnetra.sports.R.drawable.placeholder_color_2;
    public static final int placeholder_color_3 = com.valnetra.sports.R.drawable.placeholder_color_3;
    public static final int placeholder_color_4 = com.valnetra.sports.R.drawable.placeholder_color_4;
    public static final int placeholder_color_5 = com.valnetra.sports.R.drawable.placeholder_color_5;
}
