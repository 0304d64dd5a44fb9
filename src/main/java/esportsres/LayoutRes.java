package esportsres;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activity_base_recycler_view = com.valnetra.sports.R.layout.activity_base_recycler_view;
    public static final int fragment_base_recycler_view = com.valnetra.sports.R.layout.fragment_base_recycler_view;
    public static final int fragment_base_refresh_common = com.valnetra.sports.R.layout.fragment_base_refresh_common;
}
