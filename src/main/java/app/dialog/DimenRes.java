package app.dialog;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_10 = com.valnetra.sports.R.dimen.dp_10;
    public static final int dp_5 = com.valnetra.sports.R.dimen.dp_5;
}
