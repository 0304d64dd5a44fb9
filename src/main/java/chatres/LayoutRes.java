package chatres;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int layout_topic_chat = com.valnetra.sports.R.layout.layout_topic_chat;
}
