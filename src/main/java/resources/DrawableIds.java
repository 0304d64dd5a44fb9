package resources;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int bg_match_header = com.valnetra.sports.R.drawable.bg_match_header;
    public static final int ic_chat_action = com.valnetra.sports.R.drawable.ic_chat_action;
    public static final int ic_chat_badge = com.valnetra.sports.R.drawable.ic_chat_badge;
    public static final int ic_chat_tag = com.valnetra.sports.R.drawable.ic_chat_tag;
    public static final int ic_identity_1 = com.valnetra.sports.R.drawable.ic_identity_1;
    public static final int ic_identity_2 = com.valnetra.sports.R.drawable.ic_identity_2;
    public static final int ic_identity_3 = com.valnetra.sports.R.drawable.ic_identity_3;
    public static final int ic_serve = com.valnetra.sports.R.drawable.ic_serve;
}
