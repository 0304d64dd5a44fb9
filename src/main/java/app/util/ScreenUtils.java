/*
 * Returns the display width in pixels from the context's resources, which follows the current
 * orientation.
 */
package app.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
