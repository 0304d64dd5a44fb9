/*
 * Re-exports colour resource ids so that callers can name them through ColorRes. Nothing is
 * resolved here, so turning an id into a colour still needs a Resources or Context call such as
 * getColor.
 */
package app.resource;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorRes {

    /**
     * Holds only constants, so it is never instantiated.
     */
    private ColorRes() {
    }

    /**
     * These are resource ids, not ARGB values. Passing one where a colour int is expected, such as
     * setTextColor, gives a wrong colour instead of an error.
     */
    public static final int color_181920 = com.valnetra.sports.R.color.color_181920;
    public static final int color_222222 = com.valnetra.sports.R.color.color_222222;
    public static final int color_333333 = com.valnetra.sports.R.color.color_333333;
    public static final int color_67B6FF = com.valnetra.sports.R.color.color_67B6FF;
    public static final int color_b6bccb = com.valnetra.sports.R.color.color_b6bccb;
    public static final int color_f26161 = com.valnetra.sports.R.color.color_f26161;
    public static final int color_ff387fd2 = com.valnetra.sports.R.color.color_ff387fd2;
    public static final int color_ffe7f0fc = com.valnetra.sports.R.color.color_ffe7f0fc;
    public static final int color_skin_main_secondary = com.valnetra.sports.R.color.color_skin_main_secondary;
    public static final int color_theme_color = com.valnetra.sports.R.color.color_theme_color;
    public static final int color_theme_text_color = com.valnetra.sports.R.color.color_theme_text_color;
    public static final int color_white = com.valnetra.sports.R.color.color_white;
    /**
     * The skin_ names are copied exactly, letters and case included, so each must keep matching
     * its R entry; a renamed or removed R colour stops this class from compiling.
     */
    public static final int skin_20242D_e5FFFFFF = com.valnetra.sports.R.color.skin_20242D_e5FFFFFF;
    public static final int skin_505b71_696E82_ecup = com.valnetra.sports.R.color.skin_505b71_696E82_ecup;
    public static final int skin_505B71_CCFFFFFF = com.valnetra.sports.R.color.skin_505B71_CCFFFFFF;
    public static final int skin_66EDF3FC_0AFFFFFF = com.valnetra.sports.R.color.skin_66EDF3FC_0AFFFFFF;
    public static final int skin_67B6FF_A4D3FF = com.valnetra.sports.R.color.skin_67B6FF_A4D3FF;
    public static final int skin_9BA7BD_66FFFFFF = com.valnetra.sports.R.color.skin_9BA7BD_66FFFFFF;
    public static final int skin_9BA7BD_99FFFFFF = com.valnetra.sports.R.color.skin_9BA7BD_99FFFFFF;
    public static final int skin_B6BFCE_66FFFFFF = com.valnetra.sports.R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_d0d7e5_4cffffff = com.valnetra.sports.R.color.skin_d0d7e5_4cffffff;
    public static final int skin_fbfbfb_OAFFFFFF = com.valnetra.sports.R.color.skin_fbfbfb_OAFFFFFF;
    public static final int skin_ffffff_05ffffff = com.valnetra.sports.R.color.skin_ffffff_05ffffff;
    public static final int skin_ffffff_181920 = com.valnetra.sports.R.color.skin_ffffff_181920;
    public static final int skin_white_transparent = com.valnetra.sports.R.color.skin_white_transparent;
    /**
     * transparent, white and color_white are entries of the app's own R class, not android.R.color
     * ones.
     */
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    public static final int transparent90_white = com.valnetra.sports.R.color.transparent90_white;
    public static final int txt_match_win = com.valnetra.sports.R.color.txt_match_win;
    public static final int txt_normal = com.valnetra.sports.R.color.txt_normal;
    public static final int white = com.valnetra.sports.R.color.white;
}
