package res;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int dp_12 = com.valnetra.sports.R.dimen.dp_12;
    public static final int dp_20 = com.valnetra.sports.R.dimen.dp_20;
    public static final int dp_22 = com.valnetra.sports.R.dimen.dp_22;
    public static final int dp_35 = com.valnetra.sports.R.dimen.dp_35;
    public static final int dp_44 = com.valnetra.sports.R.dimen.dp_44;
    public static final int dp_50 = com.valnetra.sports.R.dimen.dp_50;
    public static final int dp_72 = com.valnetra.sports.R.dimen.dp_72;
}
