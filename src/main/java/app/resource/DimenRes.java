package app.resource;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_1 = com.valnetra.sports.R.dimen.dp_1;
    public static final int dp_14 = com.valnetra.sports.R.dimen.dp_14;
    public static final int dp_16 = com.valnetra.sports.R.dimen.dp_16;
    public static final int dp_2 = com.valnetra.sports.R.dimen.dp_2;
    public static final int dp_20 = com.valnetra.sports.R.dimen.dp_20;
}
