package esportsres;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int common_content_layout = com.valnetra.sports.R.id.common_content_layout;
    public static final int common_placeholder_view = com.valnetra.sports.R.id.common_placeholder_view;
    public static final int common_recycler_view = com.valnetra.sports.R.id.common_recycler_view;
    public static final int common_refresh_layout = com.valnetra.sports.R.id.common_refresh_layout;
    public static final int content_layout = com.valnetra.sports.R.id.content_layout;
    public static final int placeholder_view = com.valnetra.sports.R.id.placeholder_view;
    public static final int recycler_view = com.valnetra.sports.R.id.recycler_view;
    public static final int refresh_layout = com.valnetra.sports.R.id.refresh_layout;
    public static final int title_bar = com.valnetra.sports.R.id.title_bar;
}
