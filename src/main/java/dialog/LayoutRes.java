package dialog;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activity_photo_preview = com.valnetra.sports.R.layout.activity_photo_preview;
}
