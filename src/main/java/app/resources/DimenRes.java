package app.resources;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_14 = com.valnetra.sports.R.dimen.dp_14;
    public static final int dp_68 = com.valnetra.sports.R.dimen.dp_68;
    public static final int dp_8 = com.valnetra.sports.R.dimen.dp_8;
    public static final int dp_90 = com.valnetra.sports.R.dimen.dp_90;
}
