package app.resources3;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name, except prepareView and videoContainer: the list
 * rows' cover and player frame are prepare_view and player_container.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int iv_avatar = com.valnetra.sports.R.id.iv_avatar;
    public static final int placeholder_view = com.valnetra.sports.R.id.placeholder_view;
    public static final int prepareView = com.valnetra.sports.R.id.prepare_view;
    public static final int recycler_view = com.valnetra.sports.R.id.recycler_view;
    public static final int refresh_layout = com.valnetra.sports.R.id.refresh_layout;
    public static final int tab_layout = com.valnetra.sports.R.id.tab_layout;
    public static final int thumb = com.valnetra.sports.R.id.thumb;
    public static final int tv_follow = com.valnetra.sports.R.id.tv_follow;
    public static final int videoContainer = com.valnetra.sports.R.id.player_container;
}
