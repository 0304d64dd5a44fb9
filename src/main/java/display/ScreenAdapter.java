package display;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Adapts a screen to the device's display: content may draw into a display cutout on the short
 * edges.
 */
public final class ScreenAdapter {

    private static final ScreenAdapter INSTANCE = new ScreenAdapter();

    private ScreenAdapter() {
    }

    public static ScreenAdapter getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }
}
