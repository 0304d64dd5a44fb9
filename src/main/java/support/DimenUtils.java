package support;

import util.DensityUtils;

/**
 * dp to pixel conversion with the system display metrics (see {@link DensityUtils}).
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
