/*
 * Maps the names that comment, article and micro-video code uses to view ids in the app's R.id.
 * Most fields point at the R entry of their own name, but several alias a differently named entry,
 * so a field's name does not tell which layout id it holds. The class shares its simple name with
 * res.ViewIds, and the import decides which set of ids resolves.
 */
package resources;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name. The micro-video row's
 * clickable views are the short ids that DiscoveryColumnActivity's child-click handler compares.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int article_divider = com.valnetra.sports.R.id.article_divider;
    public static final int article_image = com.valnetra.sports.R.id.article_image;
    public static final int article_title = com.valnetra.sports.R.id.article_title;
    public static final int article_video_icon = com.valnetra.sports.R.id.article_video_icon;
    public static final int comment_content = com.valnetra.sports.R.id.comment_content;
    public static final int comment_count = com.valnetra.sports.R.id.comment_count;
    public static final int comment_divider = com.valnetra.sports.R.id.comment_divider;
    public static final int comment_head = com.valnetra.sports.R.id.comment_head;
    public static final int comment_image_list = com.valnetra.sports.R.id.comment_image_list;
    public static final int comment_last_divider = com.valnetra.sports.R.id.comment_last_divider;
    public static final int comment_like_count = com.valnetra.sports.R.id.comment_like_count;
    public static final int comment_like_icon = com.valnetra.sports.R.id.comment_like_icon;
    public static final int comment_media_container = com.valnetra.sports.R.id.comment_media_container;
    public static final int comment_nick_name = com.valnetra.sports.R.id.comment_nick_name;
    public static final int comment_progress = com.valnetra.sports.R.id.comment_progress;
    public static final int comment_reply_layout = com.valnetra.sports.R.id.comment_reply_layout;
    public static final int comment_reply_text = com.valnetra.sports.R.id.comment_reply_text;
    public static final int comment_report = com.valnetra.sports.R.id.comment_report;
    public static final int comment_selector = com.valnetra.sports.R.id.comment_selector;
    public static final int comment_time = com.valnetra.sports.R.id.comment_time;
    public static final int comment_video_cover = com.valnetra.sports.R.id.comment_video_cover;
    public static final int comment_video_layout = com.valnetra.sports.R.id.comment_video_layout;
    /**
     * From here the aliased fields are mixed in with plain ones: follow_layout, iv_comment,
     * iv_delete, iv_head_img, iv_like, iv_share, tv_comment_count, tv_like_count, tv_nickname,
     * tv_share_count and video_view each read an R entry of another name, so changing the layout
     * id means changing the right-hand side only.
     */
    public static final int follow_layout = com.valnetra.sports.R.id.rey;
    public static final int iv_comment = com.valnetra.sports.R.id.oj;
    public static final int iv_cover = com.valnetra.sports.R.id.iv_cover;
    public static final int iv_cover_bg = com.valnetra.sports.R.id.iv_cover_bg;
    /**
     * iv_delete and iv_deleted are different views: this one is R.id.rtp, while iv_deleted is
     * R.id.iv_deleted.
     */
    public static final int iv_delete = com.valnetra.sports.R.id.rtp;
    public static final int iv_deleted = com.valnetra.sports.R.id.iv_deleted;
    public static final int iv_head_img = com.valnetra.sports.R.id.g3s;
    public static final int iv_like = com.valnetra.sports.R.id.oc;
    public static final int iv_share = com.valnetra.sports.R.id.ox;
    public static final int lo_more = com.valnetra.sports.R.id.lo_more;
    public static final int rl_gesture = com.valnetra.sports.R.id.rl_gesture;
    public static final int status_empty = com.valnetra.sports.R.id.status_empty;
    public static final int status_error = com.valnetra.sports.R.id.status_error;
    public static final int tv_comment_count = com.valnetra.sports.R.id.g8z;
    /**
     * tv_like_count, tv_like_num and comment_like_count are three separate ids, so each like
     * counter must be updated through its own field.
     */
    public static final int tv_like_count = com.valnetra.sports.R.id.rac;
    public static final int tv_like_num = com.valnetra.sports.R.id.tv_like_num;
    public static final int tv_nickname = com.valnetra.sports.R.id.ia;
    public static final int tv_share_count = com.valnetra.sports.R.id.rtk;
    public static final int tv_title = com.valnetra.sports.R.id.tv_title;
    public static final int tv_video_title = com.valnetra.sports.R.id.tv_video_title;
    public static final int tv_view_count = com.valnetra.sports.R.id.tv_view_count;
    /**
     * video_view resolves to R.id.gpw, not R.id.video_view, unlike the field of the same name in
     * resources.IdRes.
     */
    public static final int video_view = com.valnetra.sports.R.id.gpw;
}
