package baseres;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class BaseIds {

    private BaseIds() {
    }

    public static final int rc = com.valnetra.sports.R.id.rc;
}
