package res;

/**
 * Ids of the app's own styles under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Styles {

    private Styles() {
    }

    public static final int common_dialog = com.valnetra.sports.R.style.common_dialog;
    public static final int skin_text_505B71_ccffffff = com.valnetra.sports.R.style.skin_text_505B71_ccffffff;
}
