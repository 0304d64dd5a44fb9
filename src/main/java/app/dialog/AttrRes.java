package app.dialog;

/**
 * Ids of the app's own theme attributes under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class AttrRes {

    private AttrRes() {
    }

    public static final int toolbarForeground = com.valnetra.sports.R.attr.toolbarForeground;
}
