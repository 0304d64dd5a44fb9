// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videoplayer.controller.BaseComponentView;

/**
 * Play controls of a news player, with a mute button that can be hidden.
 */
public class NewsVodControlView extends BaseComponentView {

    private boolean muteButtonVisible = true;
    private boolean mute = NewsVideoController.isMute;

    public NewsVodControlView(Context context) {
        this(context, null);
    }

    public NewsVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmMuteButtonVisible(boolean visible) {
        this.muteButtonVisible = visible;
    }

    public boolean isMuteButtonVisible() {
        return muteButtonVisible;
    }

    /** Mutes or unmutes the player and remembers the choice for all news players. */
    public void setMute(boolean mute) {
        this.mute = mute;
        NewsVideoController.isMute = mute;
        if (mControlWrapper != null) {
            mControlWrapper.setMute(mute);
        }
    }

    public boolean isMute() {
        return mute;
    }
}
