package h6;

import android.content.Context;

/**
 * Follows a list video entering and leaving full screen (see {@link EventBusHelper}).
 */
public final class FullScreenHelper {

    private static final FullScreenHelper INSTANCE = new FullScreenHelper();

    private FullScreenHelper() {
    }

    public static FullScreenHelper getInstance() {
        return INSTANCE;
    }

    public void onEnterFullScreen(Context context) {
        EventBusHelper.getInstance().onEnterFullScreen(context);
    }

    public void onExitFullScreen(Context context) {
        EventBusHelper.getInstance().onExitFullScreen(context);
    }
}
