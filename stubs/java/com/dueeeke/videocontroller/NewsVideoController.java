// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NewsVideoController: the standard video controller of the news players, with the shared mute
 * setting and the simple portrait mode; its components are added by the caller.
 */
public class NewsVideoController extends StandardVideoController {

    /** Mute setting shared by all news players. */
    public static boolean isMute = true;

    private boolean simplePortraitMode;

    public void setSimplePortraitMode(boolean simplePortraitMode) {
        this.simplePortraitMode = simplePortraitMode;
    }

    public boolean isSimplePortraitMode() {
        return simplePortraitMode;
    }

    public NewsVideoController(Context context) {
        this(context, null);
    }

    public NewsVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
