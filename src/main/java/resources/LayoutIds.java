package resources;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int item_comment = com.valnetra.sports.R.layout.item_comment;
    public static final int item_micro_video = com.valnetra.sports.R.layout.item_micro_video;
    public static final int item_micro_video_home = com.valnetra.sports.R.layout.item_micro_video_home;
    public static final int item_micro_video_release = com.valnetra.sports.R.layout.item_micro_video_release;
}
