/*
 * Holds a second set of colour resource constants, each a copy of the R colour field with the same
 * name, for code in app.resources2. The values are ids to resolve with Context.getColor, not
 * colours; several names, such as white, transparent and color_67B6FF, also appear in
 * app.resources.ColorRes and hold the same ids there.
 */
package app.resources2;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorIds {

    /**
     * Private so the class of static constants is never instantiated.
     */
    private ColorIds() {
    }

    public static final int black = com.valnetra.sports.R.color.black;
    public static final int black_00 = com.valnetra.sports.R.color.black_00;
    /**
     * colo_67B6FF and color_67B6FF on the next line copy two different R entries, so their ids
     * differ; the spelling of each must match its own entry.
     */
    public static final int colo_67B6FF = com.valnetra.sports.R.color.colo_67B6FF;
    public static final int color_67B6FF = com.valnetra.sports.R.color.color_67B6FF;
    public static final int color_77c48f = com.valnetra.sports.R.color.color_77c48f;
    public static final int color_999999 = com.valnetra.sports.R.color.color_999999;
    public static final int color_d5a674 = com.valnetra.sports.R.color.color_d5a674;
    public static final int color_e43232 = com.valnetra.sports.R.color.color_e43232;
    public static final int color_ef4d4d = com.valnetra.sports.R.color.color_ef4d4d;
    public static final int color_f26161 = com.valnetra.sports.R.color.color_f26161;
    public static final int color_fa494f = com.valnetra.sports.R.color.color_fa494f;
    public static final int color_FEAE2B = com.valnetra.sports.R.color.color_FEAE2B;
    public static final int color_FF999999 = com.valnetra.sports.R.color.color_FF999999;
    public static final int color_fff8faff_0affffff = com.valnetra.sports.R.color.color_fff8faff_0affffff;
    public static final int color_FFFFFF = com.valnetra.sports.R.color.color_FFFFFF;
    public static final int colorPrimaryDark = com.valnetra.sports.R.color.colorPrimaryDark;
    public static final int ods_down = com.valnetra.sports.R.color.ods_down;
    public static final int ods_up = com.valnetra.sports.R.color.ods_up;
    public static final int skin_20242D_B2FFFFFF = com.valnetra.sports.R.color.skin_20242D_B2FFFFFF;
    public static final int skin_505B71_ccffffff = com.valnetra.sports.R.color.skin_505B71_ccffffff;
    public static final int skin_74829B_99ffffff = com.valnetra.sports.R.color.skin_74829B_99ffffff;
    /**
     * Three spellings of this colour name follow, differing only in case; each is its own R entry,
     * and each resolves to whatever colour its entry defines.
     */
    public static final int skin_9ba7bd_66ffffff = com.valnetra.sports.R.color.skin_9ba7bd_66ffffff;
    public static final int skin_9BA7BD_66FFFFFF = com.valnetra.sports.R.color.skin_9BA7BD_66FFFFFF;
    public static final int skin_9BA7BD_66ffffff = com.valnetra.sports.R.color.skin_9BA7BD_66ffffff;
    public static final int skin_9BA7BD_99FFFFFF = com.valnetra.sports.R.color.skin_9BA7BD_99FFFFFF;
    public static final int skin_A4D3FF_66FFFFFF = com.valnetra.sports.R.color.skin_A4D3FF_66FFFFFF;
    public static final int skin_B6BFCE_66FFFFFF = com.valnetra.sports.R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_eef1f7_transparent = com.valnetra.sports.R.color.skin_eef1f7_transparent;
    public static final int skin_EFF8FF_0AFFFFFF = com.valnetra.sports.R.color.skin_EFF8FF_0AFFFFFF;
    public static final int skin_new_text_2c2a29_e6ffffff = com.valnetra.sports.R.color.skin_new_text_2c2a29_e6ffffff;
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    /**
     * Equal to ColorRes.white in app.resources because both read the same R field.
     */
    public static final int white = com.valnetra.sports.R.color.white;
}
