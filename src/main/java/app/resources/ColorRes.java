/*
 * Gives each colour resource the code uses a constant in this package by copying the generated R
 * colour field of the same name. The values are resource ids, not ARGB colours: callers resolve
 * them through Context.getColor or Resources.getColor, which look the colour up for the current
 * configuration. Several constants copy the same R fields as ColorIds in app.resources2, so the
 * two classes hold equal ids for those names.
 */
package app.resources;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ColorRes {

    /**
     * Private and empty so the class, which has only static constants, is never instantiated.
     */
    private ColorRes() {
    }

    /**
     * Ids come from the resource build and can change whenever resources are added or removed, so
     * none should be saved to storage or sent anywhere; keep the resolved colour or the resource
     * name instead.
     */
    public static final int color_16a854 = com.valnetra.sports.R.color.color_16a854;
    public static final int color_1e1e1e = com.valnetra.sports.R.color.color_1e1e1e;
    public static final int color_43d06b = com.valnetra.sports.R.color.color_43d06b;
    public static final int color_4a4a4a = com.valnetra.sports.R.color.color_4a4a4a;
    public static final int color_559b05 = com.valnetra.sports.R.color.color_559b05;
    public static final int color_61a0e6 = com.valnetra.sports.R.color.color_61a0e6;
    public static final int color_647aef = com.valnetra.sports.R.color.color_647aef;
    public static final int color_666666 = com.valnetra.sports.R.color.color_666666;
    /**
     * Reads the same R field as ColorIds.color_67B6FF in app.resources2, so both constants are
     * always equal; skin_67B6FF_A4D3FF further down is a separate entry with its own id.
     */
    public static final int color_67B6FF = com.valnetra.sports.R.color.color_67B6FF;
    public static final int color_79afff = com.valnetra.sports.R.color.color_79afff;
    public static final int color_959db0 = com.valnetra.sports.R.color.color_959db0;
    public static final int color_b1b2b7 = com.valnetra.sports.R.color.color_b1b2b7;
    public static final int color_b36716 = com.valnetra.sports.R.color.color_b36716;
    public static final int color_e75959 = com.valnetra.sports.R.color.color_e75959;
    public static final int color_e82d2d = com.valnetra.sports.R.color.color_e82d2d;
    public static final int color_e9eaeb = com.valnetra.sports.R.color.color_e9eaeb;
    public static final int color_f26161 = com.valnetra.sports.R.color.color_f26161;
    public static final int color_ff4343 = com.valnetra.sports.R.color.color_ff4343;
    public static final int color_ff6060 = com.valnetra.sports.R.color.color_ff6060;
    public static final int color_ff6b00 = com.valnetra.sports.R.color.color_ff6b00;
    public static final int color_FF999999 = com.valnetra.sports.R.color.color_FF999999;
    public static final int color_fff16a854 = com.valnetra.sports.R.color.color_fff16a854;
    public static final int color_ffFAFAFA = com.valnetra.sports.R.color.color_ffFAFAFA;
    /**
     * Passing this constant straight to a setter such as setTextColor or setBackgroundColor treats
     * the id as a colour value and paints an arbitrary colour without any error; pass the value
     * returned by getColor instead.
     */
    public static final int color_FFFFFF = com.valnetra.sports.R.color.color_FFFFFF;
    public static final int color_skin_txt_ecup = com.valnetra.sports.R.color.color_skin_txt_ecup;
    public static final int colorF04141 = com.valnetra.sports.R.color.colorF04141;
    public static final int colorFF6D6A = com.valnetra.sports.R.color.colorFF6D6A;
    public static final int colorFFA03B = com.valnetra.sports.R.color.colorFFA03B;
    public static final int grey_66 = com.valnetra.sports.R.color.grey_66;
    public static final int grey_99 = com.valnetra.sports.R.color.grey_99;
    public static final int skin_20242D_e5FFFFFF = com.valnetra.sports.R.color.skin_20242D_e5FFFFFF;
    public static final int skin_2C2A29_E5FFFFFF = com.valnetra.sports.R.color.skin_2C2A29_E5FFFFFF;
    public static final int skin_2c2a29_e6ffffff = com.valnetra.sports.R.color.skin_2c2a29_e6ffffff;
    public static final int skin_333333_e6ffffff = com.valnetra.sports.R.color.skin_333333_e6ffffff;
    public static final int skin_4a4a4a_e6ffffff = com.valnetra.sports.R.color.skin_4a4a4a_e6ffffff;
    /**
     * Resource names are case sensitive, so this field and the next copy two different R entries;
     * changing the case of either name points it at the other entry or, if no such entry exists,
     * stops the build.
     */
    public static final int skin_505B71_CCFFFFFF = com.valnetra.sports.R.color.skin_505B71_CCFFFFFF;
    public static final int skin_505B71_ccffffff = com.valnetra.sports.R.color.skin_505B71_ccffffff;
    public static final int skin_67B6FF_A4D3FF = com.valnetra.sports.R.color.skin_67B6FF_A4D3FF;
    public static final int skin_74829B_66FFFFFF = com.valnetra.sports.R.color.skin_74829B_66FFFFFF;
    /**
     * The same rule holds here: the lower-case and upper-case spellings are two separate colour
     * entries, and only the lower-case one is also copied by ColorIds.
     */
    public static final int skin_74829B_99ffffff = com.valnetra.sports.R.color.skin_74829B_99ffffff;
    public static final int skin_74829B_99FFFFFF = com.valnetra.sports.R.color.skin_74829B_99FFFFFF;
    public static final int skin_802c2a29_e6ffffff = com.valnetra.sports.R.color.skin_802c2a29_e6ffffff;
    public static final int skin_959db0_66ffffff = com.valnetra.sports.R.color.skin_959db0_66ffffff;
    /**
     * skin_9ba7bd_66ffffff and skin_9BA7BD_66ffffff differ only in case and are two entries;
     * ColorIds copies both of them and adds a third spelling, skin_9BA7BD_66FFFFFF.
     */
    public static final int skin_9ba7bd_66ffffff = com.valnetra.sports.R.color.skin_9ba7bd_66ffffff;
    public static final int skin_9BA7BD_66ffffff = com.valnetra.sports.R.color.skin_9BA7BD_66ffffff;
    public static final int skin_A4D3FF_66FFFFFF = com.valnetra.sports.R.color.skin_A4D3FF_66FFFFFF;
    public static final int skin_afafaf_66ffffff = com.valnetra.sports.R.color.skin_afafaf_66ffffff;
    public static final int skin_B6BFCE_66FFFFFF = com.valnetra.sports.R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_d0d7e5_4cffffff = com.valnetra.sports.R.color.skin_d0d7e5_4cffffff;
    public static final int skin_E1EFFE_20242D = com.valnetra.sports.R.color.skin_E1EFFE_20242D;
    public static final int skin_ecf7ff_2a303b = com.valnetra.sports.R.color.skin_ecf7ff_2a303b;
    public static final int skin_F6F7F9_05ffffff = com.valnetra.sports.R.color.skin_F6F7F9_05ffffff;
    public static final int skin_F6F7F9_0AFFFFFF = com.valnetra.sports.R.color.skin_F6F7F9_0AFFFFFF;
    public static final int skin_f6f7f9_14ffffff = com.valnetra.sports.R.color.skin_f6f7f9_14ffffff;
    public static final int skin_F6F7F9_66121212 = com.valnetra.sports.R.color.skin_F6F7F9_66121212;
    public static final int skin_f8faff_1effffff = com.valnetra.sports.R.color.skin_f8faff_1effffff;
    public static final int skin_fbfbfb_OAFFFFFF = com.valnetra.sports.R.color.skin_fbfbfb_OAFFFFFF;
    public static final int skin_fcfbfa_14ffffff = com.valnetra.sports.R.color.skin_fcfbfa_14ffffff;
    public static final int skin_ffffff_05ffffff = com.valnetra.sports.R.color.skin_ffffff_05ffffff;
    public static final int skin_ffffff_0affffff = com.valnetra.sports.R.color.skin_ffffff_0affffff;
    public static final int skin_ffffff_181920_ecup = com.valnetra.sports.R.color.skin_ffffff_181920_ecup;
    public static final int skin_ffffff_66131823 = com.valnetra.sports.R.color.skin_ffffff_66131823;
    public static final int skin_white_transparent = com.valnetra.sports.R.color.skin_white_transparent;
    /**
     * transparent and white are copied by ColorIds as well, so either class gives the same id for
     * them.
     */
    public static final int transparent = com.valnetra.sports.R.color.transparent;
    public static final int white = com.valnetra.sports.R.color.white;
    /**
     * Adding a constant needs an R colour entry of exactly that name, or the class does not
     * compile; removing one affects only the code that names it.
     */
    public static final int win_red = com.valnetra.sports.R.color.win_red;
}
