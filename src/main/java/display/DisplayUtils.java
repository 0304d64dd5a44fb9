package display;

import android.content.Context;
import android.content.res.Resources;

import util.DensityUtils;

/**
 * Screen size and dp to pixel conversion (see {@link DensityUtils}).
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
