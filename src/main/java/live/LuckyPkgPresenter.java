package live;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.valnetra.sports.baselib.data.live.data.entity.LuckyPkgParams;

/**
 * Red packets ("lucky packages") of a live room: how many are waiting, the countdown to the next
 * one and the panel that lists them. The red-packet service is not part of this build: a refresh
 * finds none (count 0, no countdown) and the panel only tracks whether it is open.
 */
public class LuckyPkgPresenter {

    /** Changes the room screen shows on its red-packet button. */
    public interface PresenterCallback {
        void onTimeChanged(long time);

        void onRpCountChanged(int count);

        void onExit();
    }

    private final Fragment host;
    private final LuckyPkgParams params;
    private PresenterCallback callback;
    private boolean panelShowing;
    private boolean landscape;

    public LuckyPkgPresenter(Fragment host, LuckyPkgParams params) {
        this.host = host;
        this.params = params;
    }

    public void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    /** Reloads the room's red packets and reports count and countdown. */
    public void refresh() {
        Log.d("LuckyPkgPresenter", "red packets of " + params + ": service not part of this build");
        if (callback != null) {
            callback.onRpCountChanged(0);
            callback.onTimeChanged(0L);
        }
    }

    public boolean isPanelShowing() {
        return panelShowing;
    }

    public void showPanel() {
        panelShowing = host != null && host.isAdded();
    }

    public void hidePanel() {
        panelShowing = false;
    }

    public void onOrientationChanged(boolean isLandscape) {
        landscape = isLandscape;
    }

    public void release() {
        panelShowing = false;
        callback = null;
    }
}
