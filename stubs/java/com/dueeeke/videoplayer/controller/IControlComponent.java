// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A part of a video controller (title bar, progress bar, prepare cover ...) that follows the
 * player's state.
 */
public interface IControlComponent {

    /** Given the controller's wrapper; null when the controller drops the component. */
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onLockStateChanged(boolean isLocked);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void adjustView(int vw, int vh);

    void show(Animation animation);

    void hide(Animation animation);
}
