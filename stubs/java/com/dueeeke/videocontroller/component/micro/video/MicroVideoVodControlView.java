// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseComponentView;

/**
 * Play controls of a short-video player, with an optional thin progress bar at the bottom.
 */
public class MicroVideoVodControlView extends BaseComponentView {

    private boolean bottomProgress;

    public MicroVideoVodControlView(Context context) {
        this(context, null);
    }

    public MicroVideoVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBottomProgress(boolean show) {
        this.bottomProgress = show;
    }

    public boolean isBottomProgressShown() {
        return bottomProgress;
    }
}
