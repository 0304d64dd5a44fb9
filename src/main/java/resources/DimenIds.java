package resources;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dp_217 = com.valnetra.sports.R.dimen.dp_217;
    public static final int dp_6 = com.valnetra.sports.R.dimen.dp_6;
    public static final int dp_82 = com.valnetra.sports.R.dimen.dp_82;
}
