package palette;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class PaletteColors {

    private PaletteColors() {
    }

    public static final int color_181920 = com.valnetra.sports.R.color.color_181920;
}
