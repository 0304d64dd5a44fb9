package resource;

/**
 * Ids of the app's own styles under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StyleRes {

    private StyleRes() {
    }

    public static final int style_skin_8c98b4_66ffffff = com.valnetra.sports.R.style.style_skin_8c98b4_66ffffff;
}
