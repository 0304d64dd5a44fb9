package resources;

/**
 * Ids of the app's own styles under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StyleIds {

    private StyleIds() {
    }

    public static final int common_dialog = com.valnetra.sports.R.style.common_dialog;
}
