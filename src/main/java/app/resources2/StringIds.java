package app.resources2;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int anchor_rank_empty = com.valnetra.sports.R.string.anchor_rank_empty;
    public static final int no_data = com.valnetra.sports.R.string.no_data;
    public static final int shareTitleFormat = com.valnetra.sports.R.string.shareTitleFormat;
    public static final int upload_failed = com.valnetra.sports.R.string.upload_failed;
    public static final int uploading = com.valnetra.sports.R.string.uploading;
}
