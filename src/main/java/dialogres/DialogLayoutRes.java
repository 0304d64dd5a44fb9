package dialogres;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DialogLayoutRes {

    private DialogLayoutRes() {
    }

    public static final int dialog_material_filter = com.valnetra.sports.R.layout.dialog_material_filter;
}
