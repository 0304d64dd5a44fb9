package app.resources3;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int info_pure_item_view = com.valnetra.sports.R.layout.info_pure_item_view;
    public static final int info_video_item = com.valnetra.sports.R.layout.info_video_item;
    public static final int no_special_item_view_without_shadow = com.valnetra.sports.R.layout.no_special_item_view_without_shadow;
}
