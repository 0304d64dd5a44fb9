// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Builds ready-made control components.
 */
public final class ComponentBuilder {

    private ComponentBuilder() {
    }

    /** The component shown over an anchor's stream (its watermark). */
    public static IControlComponent anchorComponent(Context context) {
        return new WatermarkView(context);
    }
}
