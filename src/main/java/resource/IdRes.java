package resource;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int follow_button = com.valnetra.sports.R.id.follow_button;
    public static final int placeholder_view = com.valnetra.sports.R.id.placeholder_view;
    public static final int recycler_view = com.valnetra.sports.R.id.recycler_view;
    public static final int refresh_layout = com.valnetra.sports.R.id.refresh_layout;
}
