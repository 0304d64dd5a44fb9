// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Common base of the stand-in control components: keeps the wrapper and the last states seen.
 */
public class BaseComponentView extends FrameLayout implements IControlComponent {

    protected ControlWrapper mControlWrapper;
    protected int playState;
    protected int playerState;

    public BaseComponentView(Context context) {
        this(context, null);
    }

    public BaseComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        this.playerState = playerState;
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void adjustView(int vw, int vh) {
    }

    @Override
    public void show(Animation animation) {
    }

    @Override
    public void hide(Animation animation) {
    }
}
