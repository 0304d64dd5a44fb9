package res;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Res {

    private Res() {
    }

    public static final int ic_like_normal = com.valnetra.sports.R.drawable.ic_like_normal;
    public static final int ic_like_selected = com.valnetra.sports.R.drawable.ic_like_selected;
}
