/*
 * Dimension resource ids for code that reads sizes through this class; each field copies the
 * com.valnetra.sports.R.dimen entry of the same name, and the size itself is whatever that
 * resource defines.
 */
package app.resources3;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenRes {

    /**
     * No instances; only the static ids are used.
     */
    private DimenRes() {
    }

    /**
     * These are ids: the length in pixels comes from Resources.getDimensionPixelSize or
     * getDimension, which apply the screen density, while using the id itself as a length gives a
     * meaningless size.
     */
    public static final int dp_0 = com.valnetra.sports.R.dimen.dp_0;
    public static final int dp_1 = com.valnetra.sports.R.dimen.dp_1;
    public static final int dp_10 = com.valnetra.sports.R.dimen.dp_10;
    public static final int dp_110 = com.valnetra.sports.R.dimen.dp_110;
    public static final int dp_116 = com.valnetra.sports.R.dimen.dp_116;
    public static final int dp_12 = com.valnetra.sports.R.dimen.dp_12;
    public static final int dp_14 = com.valnetra.sports.R.dimen.dp_14;
    public static final int dp_150 = com.valnetra.sports.R.dimen.dp_150;
    public static final int dp_16 = com.valnetra.sports.R.dimen.dp_16;
    public static final int dp_17 = com.valnetra.sports.R.dimen.dp_17;
    public static final int dp_18 = com.valnetra.sports.R.dimen.dp_18;
    /**
     * Entries run in text order of their names, not numeric order, which is why dp_2 sits after
     * dp_18.
     */
    public static final int dp_2 = com.valnetra.sports.R.dimen.dp_2;
    public static final int dp_20 = com.valnetra.sports.R.dimen.dp_20;
    public static final int dp_22 = com.valnetra.sports.R.dimen.dp_22;
    public static final int dp_24 = com.valnetra.sports.R.dimen.dp_24;
    public static final int dp_25 = com.valnetra.sports.R.dimen.dp_25;
    public static final int dp_28 = com.valnetra.sports.R.dimen.dp_28;
    public static final int dp_32 = com.valnetra.sports.R.dimen.dp_32;
    public static final int dp_33 = com.valnetra.sports.R.dimen.dp_33;
    public static final int dp_40 = com.valnetra.sports.R.dimen.dp_40;
    public static final int dp_42 = com.valnetra.sports.R.dimen.dp_42;
    public static final int dp_44 = com.valnetra.sports.R.dimen.dp_44;
    public static final int dp_5 = com.valnetra.sports.R.dimen.dp_5;
    public static final int dp_51 = com.valnetra.sports.R.dimen.dp_51;
    public static final int dp_52 = com.valnetra.sports.R.dimen.dp_52;
    public static final int dp_6 = com.valnetra.sports.R.dimen.dp_6;
    public static final int dp_60 = com.valnetra.sports.R.dimen.dp_60;
    public static final int dp_65 = com.valnetra.sports.R.dimen.dp_65;
    public static final int dp_7 = com.valnetra.sports.R.dimen.dp_7;
    public static final int dp_8 = com.valnetra.sports.R.dimen.dp_8;
    public static final int dp_80 = com.valnetra.sports.R.dimen.dp_80;
    public static final int dp_83 = com.valnetra.sports.R.dimen.dp_83;
    public static final int dp_85 = com.valnetra.sports.R.dimen.dp_85;
    /**
     * sp_14 and dp_14 copy two different R entries; dp_14 is also available as
     * app.resources3.R.dimen.dp_14 with the same id.
     */
    public static final int sp_14 = com.valnetra.sports.R.dimen.sp_14;
    public static final int sp_26 = com.valnetra.sports.R.dimen.sp_26;
}
