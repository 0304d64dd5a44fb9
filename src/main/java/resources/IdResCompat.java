package resources;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name. The post-row buttons
 * (block, like, author avatar and name, reply entry, share) are the ids the community row adapter
 * binds under its short names (fw, ob, fs, fr, o0, o2), as PostIndexCollectionFragment reads them.
 */
public final class IdResCompat {

    private IdResCompat() {
    }

    public static final int block_button = com.valnetra.sports.R.id.fw;
    public static final int circle_entry = com.valnetra.sports.R.id.circle_entry;
    public static final int comment_button = com.valnetra.sports.R.id.comment_button;
    public static final int header_image = com.valnetra.sports.R.id.header_image;
    public static final int latest_post_author_avatar = com.valnetra.sports.R.id.latest_post_author_avatar;
    public static final int latest_post_author_name = com.valnetra.sports.R.id.latest_post_author_name;
    public static final int like_button = com.valnetra.sports.R.id.ob;
    public static final int placeholder_view = com.valnetra.sports.R.id.placeholder_view;
    public static final int post_author_avatar = com.valnetra.sports.R.id.fs;
    public static final int post_author_name = com.valnetra.sports.R.id.fr;
    public static final int post_image = com.valnetra.sports.R.id.post_image;
    public static final int publish_layout = com.valnetra.sports.R.id.publish_layout;
    public static final int recycler_view = com.valnetra.sports.R.id.recycler_view;
    public static final int refresh_layout = com.valnetra.sports.R.id.refresh_layout;
    public static final int reply_entry = com.valnetra.sports.R.id.o0;
    public static final int share_button = com.valnetra.sports.R.id.o2;
    public static final int tab_layout = com.valnetra.sports.R.id.tab_layout;
    public static final int view_pager = com.valnetra.sports.R.id.view_pager;
}
