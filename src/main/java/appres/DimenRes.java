package appres;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_25 = com.valnetra.sports.R.dimen.dp_25;
}
