package res;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dp_14 = com.valnetra.sports.R.dimen.dp_14;
    public static final int dp_38 = com.valnetra.sports.R.dimen.dp_38;
    public static final int dp_44 = com.valnetra.sports.R.dimen.dp_44;
    public static final int dp_50 = com.valnetra.sports.R.dimen.dp_50;
    public static final int dp_56 = com.valnetra.sports.R.dimen.dp_56;
}
