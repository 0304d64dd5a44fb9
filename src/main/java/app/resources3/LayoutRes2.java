package app.resources3;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int news_detail_bottom = com.valnetra.sports.R.layout.news_detail_bottom;
}
