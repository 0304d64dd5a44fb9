package commonres;

/**
 * Ids of the app's own colours under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class CommonColorRes {

    private CommonColorRes() {
    }

    public static final int color_505B71 = com.valnetra.sports.R.color.color_505B71;
    public static final int color_66ffffff = com.valnetra.sports.R.color.color_66ffffff;
    public static final int color_9BA7BD = com.valnetra.sports.R.color.color_9BA7BD;
    public static final int color_ccffffff = com.valnetra.sports.R.color.color_ccffffff;
    public static final int transparent = com.valnetra.sports.R.color.transparent;
}
