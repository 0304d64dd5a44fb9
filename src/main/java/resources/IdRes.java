/*
 * Gathers view ids used by match and video screens as static ints taken from the app's R.id, with
 * a private constructor so it is never instantiated. resource.IdRes differs by one letter of
 * package and holds other ids such as refresh_layout and recycler_view, so importing the wrong
 * class fails to compile for those names.
 */
package resources;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int back_button = com.valnetra.sports.R.id.back_button;
    public static final int danmaku_video_view = com.valnetra.sports.R.id.danmaku_video_view;
    /**
     * fw is the same R entry that IdResCompat exposes as block_button, so both fields hold one
     * value.
     */
    public static final int fw = com.valnetra.sports.R.id.fw;
    public static final int iv_guest_logo = com.valnetra.sports.R.id.iv_guest_logo;
    public static final int iv_guest_player = com.valnetra.sports.R.id.iv_guest_player;
    public static final int iv_host_logo = com.valnetra.sports.R.id.iv_host_logo;
    public static final int iv_host_player = com.valnetra.sports.R.id.iv_host_player;
    public static final int iv_item_action = com.valnetra.sports.R.id.iv_item_action;
    /**
     * ll_away_points and ll_home_points, like the host and guest fields below, come in pairs; each
     * side's view has its own id and must be updated through its own field.
     */
    public static final int ll_away_points = com.valnetra.sports.R.id.ll_away_points;
    public static final int ll_guest_name_position = com.valnetra.sports.R.id.ll_guest_name_position;
    public static final int ll_home_points = com.valnetra.sports.R.id.ll_home_points;
    public static final int ll_host_name_position = com.valnetra.sports.R.id.ll_host_name_position;
    public static final int pj = com.valnetra.sports.R.id.pj;
    public static final int r5w = com.valnetra.sports.R.id.r5w;
    public static final int rb = com.valnetra.sports.R.id.rb;
    public static final int rc = com.valnetra.sports.R.id.rc;
    public static final int tv_away_score = com.valnetra.sports.R.id.tv_away_score;
    public static final int tv_company_name = com.valnetra.sports.R.id.tv_company_name;
    public static final int tv_district = com.valnetra.sports.R.id.tv_district;
    public static final int tv_guest_name = com.valnetra.sports.R.id.tv_guest_name;
    public static final int tv_guest_num = com.valnetra.sports.R.id.tv_guest_num;
    public static final int tv_guest_player_name = com.valnetra.sports.R.id.tv_guest_player_name;
    public static final int tv_guest_position = com.valnetra.sports.R.id.tv_guest_position;
    public static final int tv_home_score = com.valnetra.sports.R.id.tv_home_score;
    public static final int tv_host_name = com.valnetra.sports.R.id.tv_host_name;
    public static final int tv_host_num = com.valnetra.sports.R.id.tv_host_num;
    public static final int tv_host_player_name = com.valnetra.sports.R.id.tv_host_player_name;
    public static final int tv_host_position = com.valnetra.sports.R.id.tv_host_position;
    public static final int tv_left_value = com.valnetra.sports.R.id.tv_left_value;
    public static final int tv_right_value = com.valnetra.sports.R.id.tv_right_value;
    public static final int tv_statistics_name = com.valnetra.sports.R.id.tv_statistics_name;
    /**
     * video_view here is R.id.video_view, while resources.ViewIds.video_view is R.id.gpw; the same
     * field name gives different values depending on which class is used.
     */
    public static final int video_view = com.valnetra.sports.R.id.video_view;
    public static final int view_away_serving = com.valnetra.sports.R.id.view_away_serving;
    public static final int view_home_serving = com.valnetra.sports.R.id.view_home_serving;
    public static final int view_left_bar = com.valnetra.sports.R.id.view_left_bar;
    public static final int view_right_bar = com.valnetra.sports.R.id.view_right_bar;
    /**
     * tab_layout and view_pager sit after the alphabetical run and read the same R entries as the
     * fields of the same name in IdResCompat.
     */
    public static final int tab_layout = com.valnetra.sports.R.id.tab_layout;
    public static final int view_pager = com.valnetra.sports.R.id.view_pager;
}
