package app.dialog;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int color_181920 = com.valnetra.sports.R.color.color_181920;
    public static final int color_99ffffff = com.valnetra.sports.R.color.color_99ffffff;
    public static final int color_skin_txt_top = com.valnetra.sports.R.color.color_skin_txt_top;
    public static final int skin_505B71_ccffffff = com.valnetra.sports.R.color.skin_505B71_ccffffff;
    public static final int skin_959db0_66ffffff = com.valnetra.sports.R.color.skin_959db0_66ffffff;
    public static final int skin_comm_title_text_color_ccffffff = com.valnetra.sports.R.color.skin_comm_title_text_color_ccffffff;
    public static final int skin_ffffff_181920 = com.valnetra.sports.R.color.skin_ffffff_181920;
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    public static final int transparent_66 = com.valnetra.sports.R.color.transparent_66;
    public static final int white = com.valnetra.sports.R.color.white;
}
