/*
 * Holds what an anchor's live room presenter works with: the hosting FragmentActivity, a
 * LifecycleOwner, the room's LiveRoomParams and a LiveCallback. Each is set once in the
 * constructor and returned unchanged by its getter.
 */
package app.live2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.launcher.entity.LiveRoomParams;

import presenter.LiveCallback;
import presenter.LivePresenter;

/**
 * Presenter of the anchor's own live room: the hosting screen, its lifecycle, the room
 * parameters and the screen's callback.
 */
public class AnchorPresenter implements LivePresenter {

    /**
     * All four fields are final and may be null; the constructor checks none of them.
     */
    private final FragmentActivity activity;
    private final LifecycleOwner lifecycleOwner;
    private final LiveRoomParams params;
    private final LiveCallback callback;

    public AnchorPresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams params,
                           LiveCallback callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.params = params;
        this.callback = callback;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public LiveRoomParams getParams() {
        return params;
    }

    public LiveCallback getCallback() {
        return callback;
    }
}
