// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * What a control component may do with the player and its controller.
 */
public class ControlWrapper {

    private final DKVideoView player;
    private final BaseVideoController controller;

    public ControlWrapper(DKVideoView player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public boolean isMute() {
        return player.isMute();
    }

    public void setMute(boolean mute) {
        player.setMute(mute);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void toggleFullScreen() {
        if (player.isFullScreen()) {
            player.stopFullScreen();
        } else {
            player.startFullScreen();
        }
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public void show() {
        controller.show();
    }

    public void hide() {
        controller.hide();
    }

    public boolean isLocked() {
        return controller.isLocked();
    }
}
