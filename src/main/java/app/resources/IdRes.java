package app.resources;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int gql = com.valnetra.sports.R.id.gql;
    public static final int n = com.valnetra.sports.R.id.n;
    public static final int qu6 = com.valnetra.sports.R.id.qu6;
    public static final int quh = com.valnetra.sports.R.id.quh;
    public static final int qum = com.valnetra.sports.R.id.qum;
    public static final int qut = com.valnetra.sports.R.id.qut;
    public static final int quu = com.valnetra.sports.R.id.quu;
}
