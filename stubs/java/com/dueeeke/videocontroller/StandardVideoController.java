// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * StandardVideoController: a video controller; its components are added by the caller.
 */
public class StandardVideoController extends BaseVideoController {

    private boolean canChangePosition = true;

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public boolean isCanChangePosition() {
        return canChangePosition;
    }

    /** Adds the usual set: complete, error, prepare, title, play controls and gestures. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(new CompleteView(getContext()), new ErrorView(getContext()), new PrepareView(getContext()), titleView);
        if (!isLive) {
            addControlComponent(new VodControlView(getContext()));
        }
        addControlComponent(new GestureView(getContext()));
    }

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
