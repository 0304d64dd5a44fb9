package baseresources;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class BaseColorRes {

    private BaseColorRes() {
    }

    public static final int transparent = com.valnetra.sports.R.color.transparent;
}
