package resources;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int text_comment = com.valnetra.sports.R.string.text_comment;
    public static final int text_like = com.valnetra.sports.R.string.text_like;
    public static final int text_share = com.valnetra.sports.R.string.text_share;
}
