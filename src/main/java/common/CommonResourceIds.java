package common;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class CommonResourceIds {

    private CommonResourceIds() {
    }

    public static final int default_placeholder = com.valnetra.sports.R.drawable.default_placeholder;
}
