package app.dialog;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name; content_layout is the zone row's content
 * area, function_detail, as InfoZonePublishAdapter reads its taps.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int content_layout = com.valnetra.sports.R.id.function_detail;
    public static final int info_function_view = com.valnetra.sports.R.id.info_function_view;
    public static final int nine_grid_view = com.valnetra.sports.R.id.nine_grid_view;
    public static final int player_container = com.valnetra.sports.R.id.player_container;
    public static final int prepare_view = com.valnetra.sports.R.id.prepare_view;
    public static final int single_image_view = com.valnetra.sports.R.id.single_image_view;
    public static final int thumb = com.valnetra.sports.R.id.thumb;
    public static final int title = com.valnetra.sports.R.id.title;
    public static final int user_info_view = com.valnetra.sports.R.id.user_info_view;
}
