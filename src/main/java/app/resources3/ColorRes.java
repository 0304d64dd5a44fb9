/*
 * Colour resource ids for code that reads colours through this class rather than through the
 * generated R class. Each field copies the com.valnetra.sports.R.color entry spelled exactly like
 * it, so a new colour needs the resource first and then a line here with the identical name.
 */
package app.resources3;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorRes {

    /**
     * Private and empty: the class exists only for its static fields and is never instantiated.
     */
    private ColorRes() {
    }

    /**
     * Every field is a resource id, not a colour value. To get the colour, resolve the id through
     * the Android resources, for example with ContextCompat.getColor; handing the id straight to a
     * colour setter would use the id's number as the colour.
     */
    public static final int bg_material_sub_tab_layout_text = com.valnetra.sports.R.color.bg_material_sub_tab_layout_text;
    public static final int black_00 = com.valnetra.sports.R.color.black_00;
    public static final int color_181920 = com.valnetra.sports.R.color.color_181920;
    public static final int color_1e1e1e = com.valnetra.sports.R.color.color_1e1e1e;
    public static final int color_303340 = com.valnetra.sports.R.color.color_303340;
    public static final int color_333333 = com.valnetra.sports.R.color.color_333333;
    public static final int color_4a4a4a = com.valnetra.sports.R.color.color_4a4a4a;
    public static final int color_559b05 = com.valnetra.sports.R.color.color_559b05;
    public static final int color_67B6FF = com.valnetra.sports.R.color.color_67B6FF;
    public static final int color_999999 = com.valnetra.sports.R.color.color_999999;
    public static final int color_cb9a66 = com.valnetra.sports.R.color.color_cb9a66;
    public static final int color_cecece = com.valnetra.sports.R.color.color_cecece;
    public static final int color_ef4d4d = com.valnetra.sports.R.color.color_ef4d4d;
    public static final int color_f26161 = com.valnetra.sports.R.color.color_f26161;
    public static final int color_f34336 = com.valnetra.sports.R.color.color_f34336;
    /**
     * Names keep the letter case of the resource, so this field has capitals while most of its
     * neighbours are lowercase; any other spelling names a field that does not exist and does not
     * compile.
     */
    public static final int color_F3F3F3 = com.valnetra.sports.R.color.color_F3F3F3;
    public static final int color_f76e00 = com.valnetra.sports.R.color.color_f76e00;
    public static final int color_f7f7f7 = com.valnetra.sports.R.color.color_f7f7f7;
    public static final int color_f8f8f8 = com.valnetra.sports.R.color.color_f8f8f8;
    public static final int color_fa4e4e = com.valnetra.sports.R.color.color_fa4e4e;
    public static final int color_ff0000 = com.valnetra.sports.R.color.color_ff0000;
    public static final int color_ff333333 = com.valnetra.sports.R.color.color_ff333333;
    public static final int color_ff3683FF = com.valnetra.sports.R.color.color_ff3683FF;
    public static final int color_ff6b00 = com.valnetra.sports.R.color.color_ff6b00;
    public static final int color_ff7801 = com.valnetra.sports.R.color.color_ff7801;
    public static final int color_FF999999 = com.valnetra.sports.R.color.color_FF999999;
    public static final int color_ffa4a4 = com.valnetra.sports.R.color.color_ffa4a4;
    public static final int color_fff8faff_0affffff = com.valnetra.sports.R.color.color_fff8faff_0affffff;
    public static final int color_ffffff = com.valnetra.sports.R.color.color_ffffff;
    public static final int color_theme_color = com.valnetra.sports.R.color.color_theme_color;
    public static final int grey_66 = com.valnetra.sports.R.color.grey_66;
    public static final int grey_99 = com.valnetra.sports.R.color.grey_99;
    public static final int grey_bb = com.valnetra.sports.R.color.grey_bb;
    public static final int grey_f7 = com.valnetra.sports.R.color.grey_f7;
    public static final int grey_f8 = com.valnetra.sports.R.color.grey_f8;
    public static final int login_server_info_color = com.valnetra.sports.R.color.login_server_info_color;
    public static final int skin_222222_ccffffff = com.valnetra.sports.R.color.skin_222222_ccffffff;
    public static final int skin_505B71_ccffffff = com.valnetra.sports.R.color.skin_505B71_ccffffff;
    /**
     * Differs from the line above only in letter case. The two copy separate R entries, so both
     * fields must stay and callers pick one by exact spelling; nothing here says they hold the
     * same colour.
     */
    public static final int skin_505B71_CCFFFFFF = com.valnetra.sports.R.color.skin_505B71_CCFFFFFF;
    public static final int skin_959db0_66ffffff = com.valnetra.sports.R.color.skin_959db0_66ffffff;
    public static final int skin_9BA7BD_66ffffff = com.valnetra.sports.R.color.skin_9BA7BD_66ffffff;
    /**
     * Same case-only difference as skin_9BA7BD_66ffffff on the line above; each copies its own R
     * entry.
     */
    public static final int skin_9BA7BD_66FFFFFF = com.valnetra.sports.R.color.skin_9BA7BD_66FFFFFF;
    public static final int skin_9BA7BD_99FFFFFF = com.valnetra.sports.R.color.skin_9BA7BD_99FFFFFF;
    public static final int skin_B6BFCE_668C98B4 = com.valnetra.sports.R.color.skin_B6BFCE_668C98B4;
    public static final int skin_B6BFCE_66FFFFFF = com.valnetra.sports.R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_E1EFFE_1fffffff = com.valnetra.sports.R.color.skin_E1EFFE_1fffffff;
    public static final int skin_EFF8FF_0AFFFFFF = com.valnetra.sports.R.color.skin_EFF8FF_0AFFFFFF;
    public static final int skin_f8f8f8_transparent = com.valnetra.sports.R.color.skin_f8f8f8_transparent;
    public static final int skin_white_transparent = com.valnetra.sports.R.color.skin_white_transparent;
    /**
     * transparent and transparent_00 copy two distinct R entries, and the code here gives no
     * reason to treat their ids as interchangeable.
     */
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    public static final int transparent_00 = com.valnetra.sports.R.color.transparent_00;
    /**
     * Copies the same R entry as app.resources3.R.color.white, so both constants hold the same id
     * and either may be used.
     */
    public static final int white = com.valnetra.sports.R.color.white;
}
