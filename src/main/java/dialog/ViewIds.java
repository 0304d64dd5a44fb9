package dialog;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int za = com.valnetra.sports.R.id.za;
}
