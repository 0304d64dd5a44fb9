/*
 * Collects layout resource ids for inflating list rows and headers, taken from the app's R.layout;
 * the private constructor leaves only static access.
 */
package resources;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int index_history_title = com.valnetra.sports.R.layout.index_history_title;
    public static final int item_detail_article = com.valnetra.sports.R.layout.item_detail_article;
    public static final int item_detail_comment = com.valnetra.sports.R.layout.item_detail_comment;
    /**
     * item_detail_comment and item_detail_comment_root are separate layouts; an adapter showing
     * both row kinds must inflate each by its own id.
     */
    public static final int item_detail_comment_root = com.valnetra.sports.R.layout.item_detail_comment_root;
    public static final int item_detail_placeholder = com.valnetra.sports.R.layout.item_detail_placeholder;
    public static final int item_detail_status = com.valnetra.sports.R.layout.item_detail_status;
    public static final int layout_comment_images = com.valnetra.sports.R.layout.layout_comment_images;
    public static final int layout_comment_video = com.valnetra.sports.R.layout.layout_comment_video;
    /**
     * Basketball lineups have one header and one player layout, while the other lineup has left
     * and right variants of each.
     */
    public static final int lineup_basketball_header = com.valnetra.sports.R.layout.lineup_basketball_header;
    public static final int lineup_basketball_player = com.valnetra.sports.R.layout.lineup_basketball_player;
    public static final int lineup_left_header = com.valnetra.sports.R.layout.lineup_left_header;
    public static final int lineup_left_player = com.valnetra.sports.R.layout.lineup_left_player;
    public static final int lineup_right_header = com.valnetra.sports.R.layout.lineup_right_header;
    public static final int lineup_right_player = com.valnetra.sports.R.layout.lineup_right_player;
    public static final int match_lib_team_rank_item = com.valnetra.sports.R.layout.match_lib_team_rank_item;
    /**
     * The history, hot and result rows of search each have their own layout id.
     */
    public static final int search_history_item = com.valnetra.sports.R.layout.search_history_item;
    public static final int search_hot_item = com.valnetra.sports.R.layout.search_hot_item;
    public static final int search_result_item = com.valnetra.sports.R.layout.search_result_item;
    /**
     * Like the lineup entries, transfer has a separate header layout and player layout.
     */
    public static final int transfer_header = com.valnetra.sports.R.layout.transfer_header;
    public static final int transfer_player = com.valnetra.sports.R.layout.transfer_player;
}
