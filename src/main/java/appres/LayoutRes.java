package appres;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int material_graph_banner = com.valnetra.sports.R.layout.material_graph_banner;
    public static final int material_label_view = com.valnetra.sports.R.layout.material_label_view;
}
