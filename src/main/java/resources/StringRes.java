package resources;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int d3 = com.valnetra.sports.R.string.d3;
    public static final int dx = com.valnetra.sports.R.string.dx;
    public static final int lk = com.valnetra.sports.R.string.lk;
}
