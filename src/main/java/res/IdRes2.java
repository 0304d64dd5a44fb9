package res;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int error_view = com.valnetra.sports.R.id.error_view;
    public static final int progress_bar = com.valnetra.sports.R.id.progress_bar;
    public static final int refresh_layout = com.valnetra.sports.R.id.refresh_layout;
    public static final int web_view = com.valnetra.sports.R.id.web_view;
}
