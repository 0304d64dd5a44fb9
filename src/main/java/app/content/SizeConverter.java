/*
 * Converts a dp value to pixels by delegating to the shared DimenUtils instance.
 */
package app.content;

import com.valnetra.sports.baselib.utils.DimenUtils;

public class SizeConverter {

    public static float toPixels(float dp) {
        return DimenUtils.instance.convert(dp);
    }
}
