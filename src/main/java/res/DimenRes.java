package res;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_20 = com.valnetra.sports.R.dimen.dp_20;
    public static final int dp_246 = com.valnetra.sports.R.dimen.dp_246;
    public static final int sp_12 = com.valnetra.sports.R.dimen.sp_12;
}
