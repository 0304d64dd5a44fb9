// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Video controller: a layer over the video view holding control components; it passes the
 * player's state changes on to each of them. A private component gets the states until the player
 * goes idle, when it is detached; its view is not added to the controller.
 */
public class BaseVideoController extends FrameLayout {

    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    protected ControlWrapper mControlWrapper;
    private boolean enableOrientation;
    private boolean adaptCutout;
    private boolean showing;
    private boolean locked;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by the video view this controller is set on. */
    public void setMediaPlayer(DKVideoView player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public ControlWrapper getControlWrapper() {
        return mControlWrapper;
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        if (!isPrivate && component.getView() != null && component.getView().getParent() == null) {
            addView(component.getView(), 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        if (components.remove(component) != null && component.getView() != null) {
            removeView(component.getView());
        }
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : components.keySet()) {
            if (component.getView() != null) {
                removeView(component.getView());
            }
        }
        components.clear();
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void setAdaptCutout(boolean adaptCutout) {
        this.adaptCutout = adaptCutout;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        for (IControlComponent component : components.keySet()) {
            component.show(null);
        }
    }

    public void hide() {
        showing = false;
        for (IControlComponent component : components.keySet()) {
            component.hide(null);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        for (IControlComponent component : components.keySet()) {
            component.onLockStateChanged(locked);
        }
    }

    /**
     * Play state of the video view, passed on to every component. Going idle drops and detaches the
     * private components (a list row's own cover), so a row that no longer plays shows its cover
     * again, a cover with no player.
     */
    public void setPlayState(int playState) {
        for (IControlComponent component : components.keySet()) {
            component.onPlayStateChanged(playState);
        }
        if (playState == DKVideoView.STATE_IDLE) {
            components.keySet().stream().filter(components::get).forEach(component -> component.attach(null));
            components.values().removeIf(Boolean::booleanValue);
        }
    }

    /** Screen mode of the video view, passed on to every component. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : components.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public void setProgress(int duration, int position) {
        for (IControlComponent component : components.keySet()) {
            component.setProgress(duration, position);
        }
    }
}
