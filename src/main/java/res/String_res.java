/*
 * Holds string resource ids as static int constants on a class with no instances, read as
 * String_res.name. Each value is resolved with Context.getString, passing arguments for any entry
 * that is a format string.
 */
package res;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class String_res {

    /**
     * Private and never called here, so no instance exists.
     */
    private String_res() {
    }

    public static final int comment_all = com.valnetra.sports.R.string.comment_all;
    public static final int comment_count_format = com.valnetra.sports.R.string.comment_count_format;
    public static final int comment_image = com.valnetra.sports.R.string.comment_image;
    public static final int comment_image_count = com.valnetra.sports.R.string.comment_image_count;
    public static final int comment_reply_to = com.valnetra.sports.R.string.comment_reply_to;
    public static final int comment_video = com.valnetra.sports.R.string.comment_video;
    /**
     * report_failed and report_success, like submit_failed and submit_success, are separate
     * entries; choosing between them is left to the caller.
     */
    public static final int report_failed = com.valnetra.sports.R.string.report_failed;
    public static final int report_success = com.valnetra.sports.R.string.report_success;
    public static final int sort_default = com.valnetra.sports.R.string.sort_default;
    public static final int sort_latest = com.valnetra.sports.R.string.sort_latest;
    public static final int submit_failed = com.valnetra.sports.R.string.submit_failed;
    public static final int submit_success = com.valnetra.sports.R.string.submit_success;
}
