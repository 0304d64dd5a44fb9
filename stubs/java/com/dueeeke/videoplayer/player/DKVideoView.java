// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

/**
 * Video view: holds the URL, the play state (idle, preparing, playing, paused, completed,
 * error) and the screen mode (normal, full screen), and tells its controller and listeners of
 * every change. Starting moves straight through preparing and prepared to playing; nothing is
 * decoded, so position and duration stay where they were set. P names the decoder type (unused).
 */
public class DKVideoView<P> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    /** Told of play state and screen mode changes. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private String mUrl;
    private int currentPlayState = STATE_IDLE;
    private int currentPlayerState = PLAYER_NORMAL;
    private boolean mute;
    private boolean looping;
    private long currentPosition;
    private long duration;
    private Object playerFactory;
    private BaseVideoController videoController;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private final ImageView videoBgView;

    public DKVideoView(Context context) {
        this(context, null);
    }

    public DKVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoBgView = new ImageView(context);
        videoBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- source and settings -------------------------------------------------------------

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setPlayerFactory(Object playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setMute(boolean isMute) {
        this.mute = isMute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /** Position to start from at the next start(). */
    public void skipPositionWhenPlay(long position) {
        this.currentPosition = position;
    }

    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() == null) {
                addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    public BaseVideoController getVideoController() {
        return videoController;
    }

    /** Cover image shown behind the (never drawn) video. */
    public ImageView getVideoBgView() {
        return videoBgView;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void clearOnStateChangeListeners() {
        listeners.clear();
    }

    // ---- playback ------------------------------------------------------------------------

    /** Starts (or resumes) playback; without a URL the start is aborted. */
    public void start() {
        if (currentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (currentPlayState == STATE_PLAYING || currentPlayState == STATE_PREPARING) {
            return;
        }
        if (mUrl == null || mUrl.isEmpty()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (currentPlayState == STATE_PLAYING || currentPlayState == STATE_BUFFERING || currentPlayState == STATE_BUFFERED) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (currentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Plays again from the start, or from the current position when resetPosition is false. */
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            currentPosition = 0;
        }
        setPlayState(STATE_IDLE);
        start();
    }

    public void release() {
        if (currentPlayState == STATE_IDLE) {
            return;
        }
        currentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    public void seekTo(long position) {
        currentPosition = Math.max(0, position);
    }

    public boolean isPlaying() {
        return currentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    public int getCurrentPlayerState() {
        return currentPlayerState;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    /** Width and height of the video; 0 x 0 as nothing is decoded. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    // ---- screen mode ---------------------------------------------------------------------

    public boolean isFullScreen() {
        return currentPlayerState == PLAYER_FULL_SCREEN;
    }

    public void startFullScreen() {
        if (!isFullScreen()) {
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (isFullScreen()) {
            setPlayerState(PLAYER_NORMAL);
        }
    }

    /** Leaves full screen if in it; true when the back press was used for that. */
    public boolean onBackPressed() {
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    // ---- state dispatch ------------------------------------------------------------------

    protected void setPlayState(int playState) {
        currentPlayState = playState;
        if (videoController != null) {
            videoController.setPlayState(playState);
        }
        for (OnStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        currentPlayerState = playerState;
        if (videoController != null) {
            videoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }
}
