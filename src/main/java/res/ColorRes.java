package res;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int color_222222 = com.valnetra.sports.R.color.color_222222;
    public static final int color_4a4a4a = com.valnetra.sports.R.color.color_4a4a4a;
    public static final int color_divider = com.valnetra.sports.R.color.color_divider;
    public static final int color_ffffff = com.valnetra.sports.R.color.color_ffffff;
    public static final int color_skin_match_line_top = com.valnetra.sports.R.color.color_skin_match_line_top;
    public static final int grey_99 = com.valnetra.sports.R.color.grey_99;
    public static final int transparent = com.valnetra.sports.R.color.transparent;
}
