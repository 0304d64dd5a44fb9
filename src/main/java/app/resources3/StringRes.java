package app.resources3;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int cannot_follow_self = com.valnetra.sports.R.string.cannot_follow_self;
    public static final int follow_success = com.valnetra.sports.R.string.follow_success;
    public static final int no_data = com.valnetra.sports.R.string.no_data;
    public static final int report_failed = com.valnetra.sports.R.string.report_failed;
    public static final int report_success = com.valnetra.sports.R.string.report_success;
    public static final int reportSuccess = com.valnetra.sports.R.string.reportSuccess;
    public static final int request_failed = com.valnetra.sports.R.string.request_failed;
    public static final int requestFailed = com.valnetra.sports.R.string.requestFailed;
    public static final int unfollow_success = com.valnetra.sports.R.string.unfollow_success;
    public static final int videoUrlEmpty = com.valnetra.sports.R.string.videoUrlEmpty;
}
