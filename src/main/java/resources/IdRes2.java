package resources;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int tab_layout = com.valnetra.sports.R.id.tab_layout;
    public static final int view_pager = com.valnetra.sports.R.id.view_pager;
}
