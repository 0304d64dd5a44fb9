/*
 * Holds colour resource ids as static int constants on a class with no instances, read as
 * Colors.name. Each value is an id, not a colour: resolve it through the resources, for example
 * ContextCompat.getColor, before painting with it.
 */
package res;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Colors {

    private Colors() {
    }

    public static final int color_1e1e1e = com.valnetra.sports.R.color.color_1e1e1e;
    public static final int color_303340 = com.valnetra.sports.R.color.color_303340;
    public static final int color_505B71 = com.valnetra.sports.R.color.color_505B71;
    public static final int color_66ffffff = com.valnetra.sports.R.color.color_66ffffff;
    public static final int color_999999 = com.valnetra.sports.R.color.color_999999;
    public static final int color_9BA7BD = com.valnetra.sports.R.color.color_9BA7BD;
    public static final int color_ccffffff = com.valnetra.sports.R.color.color_ccffffff;
    /**
     * Also present in ColorRes under the same name, as is transparent below; both pairs read the
     * same R entries and so hold equal ids, and either holder may be used.
     */
    public static final int color_skin_match_line_top = com.valnetra.sports.R.color.color_skin_match_line_top;
    public static final int skin_505B71_ccffffff = com.valnetra.sports.R.color.skin_505B71_ccffffff;
    public static final int skin_B6BFCE_66FFFFFF = com.valnetra.sports.R.color.skin_B6BFCE_66FFFFFF;
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    public static final int white = com.valnetra.sports.R.color.white;
}
