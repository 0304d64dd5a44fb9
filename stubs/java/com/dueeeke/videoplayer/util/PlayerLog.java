// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.util;

import android.util.Log;

/**
 * Player debug log under the tag "DKPlayer".
 */
public final class PlayerLog {

    private static final String TAG = "DKPlayer";

    private PlayerLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
