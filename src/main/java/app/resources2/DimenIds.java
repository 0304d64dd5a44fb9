/*
 * Collects dimension resource constants for app.resources2, each copying the R dimension field of
 * the same name; several, such as dp_1 and dp_8, match constants in the DimenRes classes of the
 * other two packages and hold the same ids.
 */
package app.resources2;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenIds {

    /**
     * Private so the class is only a holder of static constants.
     */
    private DimenIds() {
    }

    /**
     * A constant is an id: Resources.getDimensionPixelSize turns it into whole pixels for the
     * current density, rounding and keeping any non-zero size at least one pixel, while
     * getDimension returns the unrounded float.
     */
    public static final int dp_0 = com.valnetra.sports.R.dimen.dp_0;
    public static final int dp_1 = com.valnetra.sports.R.dimen.dp_1;
    public static final int dp_10 = com.valnetra.sports.R.dimen.dp_10;
    public static final int dp_12 = com.valnetra.sports.R.dimen.dp_12;
    public static final int dp_13 = com.valnetra.sports.R.dimen.dp_13;
    public static final int dp_16 = com.valnetra.sports.R.dimen.dp_16;
    public static final int dp_2 = com.valnetra.sports.R.dimen.dp_2;
    public static final int dp_20 = com.valnetra.sports.R.dimen.dp_20;
    public static final int dp_22 = com.valnetra.sports.R.dimen.dp_22;
    public static final int dp_24 = com.valnetra.sports.R.dimen.dp_24;
    public static final int dp_28 = com.valnetra.sports.R.dimen.dp_28;
    public static final int dp_33 = com.valnetra.sports.R.dimen.dp_33;
    public static final int dp_34 = com.valnetra.sports.R.dimen.dp_34;
    public static final int dp_37 = com.valnetra.sports.R.dimen.dp_37;
    public static final int dp_4 = com.valnetra.sports.R.dimen.dp_4;
    public static final int dp_40 = com.valnetra.sports.R.dimen.dp_40;
    public static final int dp_44 = com.valnetra.sports.R.dimen.dp_44;
    public static final int dp_46 = com.valnetra.sports.R.dimen.dp_46;
    public static final int dp_5 = com.valnetra.sports.R.dimen.dp_5;
    public static final int dp_51 = com.valnetra.sports.R.dimen.dp_51;
    public static final int dp_56 = com.valnetra.sports.R.dimen.dp_56;
    public static final int dp_6 = com.valnetra.sports.R.dimen.dp_6;
    public static final int dp_7 = com.valnetra.sports.R.dimen.dp_7;
    public static final int dp_8 = com.valnetra.sports.R.dimen.dp_8;
    public static final int dp_92 = com.valnetra.sports.R.dimen.dp_92;
    /**
     * Resolved like the others; the size and its sign come only from the resource entry, not from
     * this name.
     */
    public static final int dp_m_5 = com.valnetra.sports.R.dimen.dp_m_5;
}
