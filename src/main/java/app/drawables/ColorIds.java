/*
 * Republishes colour resource ids from the app's R.color class as constants in a holder that
 * cannot be instantiated, for use by code in app.drawables. Each field holds a resource id, not an
 * ARGB value. The colour comes from ContextCompat.getColor or Resources.getColor, which apply the
 * current theme and configuration. Fields are assigned once when the class initializes, and no
 * other state is kept.
 */
package app.drawables;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorIds {

    /**
     * The private constructor is the only one, so the class is reached only through its static
     * fields.
     */
    private ColorIds() {
    }

    public static final int black = com.valnetra.sports.R.color.black;
    public static final int black_00 = com.valnetra.sports.R.color.black_00;
    /**
     * colo_67B6FF and color_67B6FF are two distinct R entries with different names. Nothing here
     * ties them together, so they may resolve to different colours.
     */
    public static final int colo_67B6FF = com.valnetra.sports.R.color.colo_67B6FF;
    public static final int color_1e1e1e = com.valnetra.sports.R.color.color_1e1e1e;
    public static final int color_43d06b = com.valnetra.sports.R.color.color_43d06b;
    public static final int color_49b7fe = com.valnetra.sports.R.color.color_49b7fe;
    public static final int color_505B71 = com.valnetra.sports.R.color.color_505B71;
    public static final int color_66ffffff = com.valnetra.sports.R.color.color_66ffffff;
    public static final int color_67B6FF = com.valnetra.sports.R.color.color_67B6FF;
    public static final int color_a5a5a5 = com.valnetra.sports.R.color.color_a5a5a5;
    public static final int color_cb9a66 = com.valnetra.sports.R.color.color_cb9a66;
    public static final int color_ccffffff = com.valnetra.sports.R.color.color_ccffffff;
    public static final int color_e82d2d = com.valnetra.sports.R.color.color_e82d2d;
    public static final int color_ff3683FF = com.valnetra.sports.R.color.color_ff3683FF;
    public static final int color_ff5d5d = com.valnetra.sports.R.color.color_ff5d5d;
    public static final int color_follow_2 = com.valnetra.sports.R.color.color_follow_2;
    public static final int color_theme_color = com.valnetra.sports.R.color.color_theme_color;
    public static final int color_theme_text_color = com.valnetra.sports.R.color.color_theme_text_color;
    public static final int grey_99 = com.valnetra.sports.R.color.grey_99;
    /**
     * The mem_lev_* fields form four groups: blue, dark_blue, gray and pink. Each group has the
     * same three suffixes, jingyanzhi, sroce and title, kept exactly as R spells them.
     */
    public static final int mem_lev_blue_jingyanzhi = com.valnetra.sports.R.color.mem_lev_blue_jingyanzhi;
    public static final int mem_lev_blue_sroce = com.valnetra.sports.R.color.mem_lev_blue_sroce;
    public static final int mem_lev_blue_title = com.valnetra.sports.R.color.mem_lev_blue_title;
    public static final int mem_lev_dark_blue_jingyanzhi = com.valnetra.sports.R.color.mem_lev_dark_blue_jingyanzhi;
    public static final int mem_lev_dark_blue_sroce = com.valnetra.sports.R.color.mem_lev_dark_blue_sroce;
    public static final int mem_lev_dark_blue_title = com.valnetra.sports.R.color.mem_lev_dark_blue_title;
    public static final int mem_lev_gray_jingyanzhi = com.valnetra.sports.R.color.mem_lev_gray_jingyanzhi;
    public static final int mem_lev_gray_sroce = com.valnetra.sports.R.color.mem_lev_gray_sroce;
    public static final int mem_lev_gray_title = com.valnetra.sports.R.color.mem_lev_gray_title;
    public static final int mem_lev_pink_jingyanzhi = com.valnetra.sports.R.color.mem_lev_pink_jingyanzhi;
    public static final int mem_lev_pink_sroce = com.valnetra.sports.R.color.mem_lev_pink_sroce;
    public static final int mem_lev_pink_title = com.valnetra.sports.R.color.mem_lev_pink_title;
    public static final int skin_2C2A29_E5FFFFFF = com.valnetra.sports.R.color.skin_2C2A29_E5FFFFFF;
    public static final int skin_2c2a29_e6ffffff = com.valnetra.sports.R.color.skin_2c2a29_e6ffffff;
    public static final int skin_303744_F2F2F2 = com.valnetra.sports.R.color.skin_303744_F2F2F2;
    /**
     * skin_9BA7BD_66FFFFFF and skin_9ba7bd_66ffffff differ only in letter case. Java names are
     * case-sensitive, so they are two separate fields copying two separate R entries.
     */
    public static final int skin_9BA7BD_66FFFFFF = com.valnetra.sports.R.color.skin_9BA7BD_66FFFFFF;
    public static final int skin_9ba7bd_66ffffff = com.valnetra.sports.R.color.skin_9ba7bd_66ffffff;
    public static final int skin_a8a6a3_66ffffff = com.valnetra.sports.R.color.skin_a8a6a3_66ffffff;
    public static final int skin_f5fbfbfb_0AFFFFFF = com.valnetra.sports.R.color.skin_f5fbfbfb_0AFFFFFF;
    public static final int skin_ffffff_181920 = com.valnetra.sports.R.color.skin_ffffff_181920;
    public static final int skin_new_text_2c2a29_e6ffffff = com.valnetra.sports.R.color.skin_new_text_2c2a29_e6ffffff;
    /**
     * transparent is the app's own R entry, separate from the platform's
     * android.R.color.transparent.
     */
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    public static final int white = com.valnetra.sports.R.color.white;
}
