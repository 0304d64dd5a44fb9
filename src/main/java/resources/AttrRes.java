package resources;

/**
 * Ids of the app's own theme attributes under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class AttrRes {

    private AttrRes() {
    }

    public static final int cpIndexBarNormalTextColor = com.valnetra.sports.R.attr.cpIndexBarNormalTextColor;
    public static final int cpIndexBarSelectedTextColor = com.valnetra.sports.R.attr.cpIndexBarSelectedTextColor;
    public static final int cpIndexBarTextSize = com.valnetra.sports.R.attr.cpIndexBarTextSize;
}
