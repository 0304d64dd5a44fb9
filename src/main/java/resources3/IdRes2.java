package resources3;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int iv_img = com.valnetra.sports.R.id.iv_img;
}
