// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of video views by tag, so a view can be found again (e.g. when a list
 * row is recycled).
 */
public class DKVideoViewManager {

    private static final DKVideoViewManager INSTANCE = new DKVideoViewManager();

    private final Map<String, DKVideoView> videoViews = new HashMap<>();

    public static DKVideoViewManager instance() {
        return INSTANCE;
    }

    public void add(DKVideoView videoView, String tag) {
        videoViews.put(tag, videoView);
    }

    public DKVideoView get(String tag) {
        return videoViews.get(tag);
    }

    /** Removes the view under tag, releasing it first. */
    public void remove(String tag) {
        DKVideoView view = videoViews.remove(tag);
        if (view != null) {
            view.release();
        }
    }

    public void releaseByTag(String tag) {
        remove(tag);
    }
}
