package dialogres;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int ic_logo_placeholder = com.valnetra.sports.R.drawable.ic_logo_placeholder;
}
