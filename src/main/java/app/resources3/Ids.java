package app.resources3;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name. The news function row's parts are the
 * function_like, function_comment and function_share entries the zone lists read.
 */
public final class Ids {

    private Ids() {
    }

    public static final int infoItemUserIcon = com.valnetra.sports.R.id.infoItemUserIcon;
    public static final int infoItemUserName = com.valnetra.sports.R.id.infoItemUserName;
    public static final int item_divider_line = com.valnetra.sports.R.id.item_divider_line;
    public static final int item_head_focus_layout = com.valnetra.sports.R.id.item_head_focus_layout;
    public static final int newsCommentLayout = com.valnetra.sports.R.id.function_comment;
    public static final int newsLikeLayout = com.valnetra.sports.R.id.function_like;
    public static final int newsShareLayout = com.valnetra.sports.R.id.function_share;
    public static final int newsVoteImg = com.valnetra.sports.R.id.newsVoteImg;
    public static final int newsVoteTv = com.valnetra.sports.R.id.newsVoteTv;
    public static final int record_item_view = com.valnetra.sports.R.id.record_item_view;
    public static final int videoItem = com.valnetra.sports.R.id.videoItem;
}
