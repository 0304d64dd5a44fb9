// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseComponentView;

/**
 * ErrorView: a control component view.
 */
public class ErrorView extends BaseComponentView {

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
