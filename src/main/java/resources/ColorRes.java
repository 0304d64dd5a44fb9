/*
 * Exposes colour resource ids as static int constants taken from the app's R class; the private
 * constructor keeps it a pure namespace.
 */
package resources;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    /**
     * These are resource ids, not ARGB values; resolve them through a Context, for example
     * ContextCompat.getColor, before passing them to setters that take a colour int, or the id
     * number itself is drawn as a colour.
     */
    public static final int color_16a854 = com.valnetra.sports.R.color.color_16a854;
    public static final int color_181920 = com.valnetra.sports.R.color.color_181920;
    public static final int color_2c2a29 = com.valnetra.sports.R.color.color_2c2a29;
    public static final int color_666666 = com.valnetra.sports.R.color.color_666666;
    public static final int color_e6ffffff = com.valnetra.sports.R.color.color_e6ffffff;
    public static final int color_f7f7f7 = com.valnetra.sports.R.color.color_f7f7f7;
    public static final int color_ff6060 = com.valnetra.sports.R.color.color_ff6060;
    public static final int color_skin_match_line_top = com.valnetra.sports.R.color.color_skin_match_line_top;
    public static final int color_theme_color = com.valnetra.sports.R.color.color_theme_color;
    public static final int fg_lib = com.valnetra.sports.R.color.fg_lib;
    public static final int grey_4a = com.valnetra.sports.R.color.grey_4a;
    public static final int skin_4a4a4a_e6ffffff = com.valnetra.sports.R.color.skin_4a4a4a_e6ffffff;
    public static final int skin_67B6FF_A4D3FF = com.valnetra.sports.R.color.skin_67B6FF_A4D3FF;
    public static final int skin_8c98b4_3f5075 = com.valnetra.sports.R.color.skin_8c98b4_3f5075;
    public static final int skin_9ba7bd_66ffffff = com.valnetra.sports.R.color.skin_9ba7bd_66ffffff;
    /**
     * transparent and white are the app's own entries, not android.R.color, and resolve to
     * whatever the app defines for them.
     */
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    public static final int white = com.valnetra.sports.R.color.white;
    public static final int white_99 = com.valnetra.sports.R.color.white_99;
}
