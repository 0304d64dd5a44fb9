/*
 * Every entry point ends in openLive, which starts the live room only when the context, the params
 * and a non-empty anchor id are all present; otherwise the call does nothing. The four aliases
 * forward their params unchanged.
 */
package live;

import android.content.Context;
import android.text.TextUtils;

import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.launcher.entity.MatchLiveParams;
import com.valnetra.sports.main.liveroom.LiveDetailActivity;

/**
 * Opens an anchor's live room (LiveDetailActivity), or the room of the anchor who covers a match.
 */
public final class LiveRouter {

    private LiveRouter() {
    }

    public static void openLive(Context context, LiveParams params) {
        if (context != null && params != null && !TextUtils.isEmpty(params.getAnchorId())) {
            LiveDetailActivity.start(context, params);
        }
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
        if (params != null) {
            // Only the anchor id is carried over from the match; the null-context and empty-id
            // checks are left to openLive.
            openLive(context, new LiveParams(params.getAnchorId()));
        }
    }
}
