package live;

import android.content.Context;
import android.util.Log;

import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.launcher.entity.MatchLiveParams;

/**
 * Opens an anchor's live room or a match's live room. The live room screens are not part of this
 * build, so each request is logged and nothing opens.
 */
public final class LiveRouter {

    private static final String TAG = "LiveRouter";

    private LiveRouter() {
    }

    public static void openLive(Context context, LiveParams params) {
        Log.i(TAG, "live room " + params + ": screen not part of this build");
    }

    public static void open(Context context, LiveParams params) {
        openLive(context, params);
    }

    public static void openLiveRoom(Context context, LiveParams params) {
        openLive(context, params);
    }

    public static void openRoom(Context context, LiveParams params) {
        openLive(context, params);
    }

    public static void startLive(Context context, LiveParams params) {
        openLive(context, params);
    }

    public static void openMatchLive(Context context, MatchLiveParams params) {
        Log.i(TAG, "match live room " + params + ": screen not part of this build");
    }
}
