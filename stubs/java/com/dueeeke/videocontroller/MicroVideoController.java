// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * MicroVideoController: a video controller; its components are added by the caller.
 */
public class MicroVideoController extends BaseVideoController {

    public MicroVideoController(Context context) {
        this(context, null);
    }

    public MicroVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
