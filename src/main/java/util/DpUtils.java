package util;

/**
 * dp to pixel conversion with the system display metrics (see {@link DensityUtils}).
 */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
