// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Video view with a bullet-comment layer (the layer draws nothing here).
 */
public class DanmukuVideoView<P> extends DKVideoView<P> {

    public DanmukuVideoView(Context context) {
        this(context, null);
    }

    public DanmukuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
