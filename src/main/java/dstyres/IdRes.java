package dstyres;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int pj = com.valnetra.sports.R.id.pj;
    public static final int rmg = com.valnetra.sports.R.id.rmg;
}
