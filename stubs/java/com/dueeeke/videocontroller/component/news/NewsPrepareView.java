// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Cover shown before playback: a thumbnail (view id "thumb") whose image the app loads through
 * {@link OnLoadThumbCallback}. A click starts playback when {@link #setClickStart()} was called,
 * reports to {@link OnClickPlayListener}, or, in simple mode or while no player is attached, goes to
 * the simple-mode listener.
 */
public class NewsPrepareView extends BaseComponentView {

    /** Loads the thumbnail image into the cover. */
    public interface OnLoadThumbCallback {
        void onLoadThumb(ImageView thumb, String thumbUrl);
    }

    /** Told when the cover is clicked to play. */
    public interface OnClickPlayListener {
        void onClickPlay(ImageView thumb, String thumbUrl);
    }

    private final ImageView thumb;
    private String thumbUrl;
    private boolean clickStart;
    private OnLoadThumbCallback onLoadThumbCallback;
    private OnClickPlayListener onClickPlayListener;
    private View.OnClickListener onSimpleModeClickListener;

    public NewsPrepareView(Context context) {
        this(context, null);
    }

    public NewsPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int id = context.getResources().getIdentifier("thumb", "id", context.getPackageName());
        if (id != 0) {
            thumb.setId(id);
        }
        addView(thumb, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> onCoverClick());
        setClickable(false);
    }

    public ImageView getThumb() {
        return thumb;
    }

    public String getThumbURL() {
        return thumbUrl;
    }

    public void setThumbURL(String url) {
        this.thumbUrl = url;
        if (onLoadThumbCallback != null) {
            onLoadThumbCallback.onLoadThumb(thumb, url);
        }
    }

    public void setOnLoadThumbCallback(OnLoadThumbCallback callback) {
        this.onLoadThumbCallback = callback;
        if (callback != null && thumbUrl != null) {
            callback.onLoadThumb(thumb, thumbUrl);
        }
    }

    public void setOnClickPlayListener(OnClickPlayListener listener) {
        this.onClickPlayListener = listener;
        updateClickable();
    }

    public void setOnSimpleModeClickListener(View.OnClickListener listener) {
        this.onSimpleModeClickListener = listener;
        updateClickable();
    }

    /** A click on the cover starts playback. */
    public void setClickStart() {
        this.clickStart = true;
        updateClickable();
    }

    /** A cover that nothing listens to lets taps through to the views beneath it. */
    private void updateClickable() {
        setClickable(clickStart || onClickPlayListener != null || onSimpleModeClickListener != null);
    }

    private void onCoverClick() {
        if (onSimpleModeClickListener != null && (mControlWrapper == null || !clickStart && onClickPlayListener == null)) {
            onSimpleModeClickListener.onClick(this);
            return;
        }
        if (onClickPlayListener != null) {
            onClickPlayListener.onClickPlay(thumb, thumbUrl);
        }
        if (clickStart && mControlWrapper != null) {
            mControlWrapper.start();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        boolean cover = playState == DKVideoView.STATE_IDLE || playState == DKVideoView.STATE_START_ABORT
                || playState == DKVideoView.STATE_PLAYBACK_COMPLETED;
        setVisibility(cover ? VISIBLE : GONE);
    }
}
