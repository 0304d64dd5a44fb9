package app.drawables;

/**
 * Ids of the app's own dimensions under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dp_98 = com.valnetra.sports.R.dimen.dp_98;
}
