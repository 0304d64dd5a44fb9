package res;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int fragment_web_nav = com.valnetra.sports.R.layout.fragment_web_nav;
}
