package provider;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valnetra.sports.launcher.entity.LiveRoomParams;

import presenter.LiveCallback;
import presenter.LivePresenter;

/**
 * The live module's anchor services, found through ARouter at "/LIVE/AnchorApplyProvider":
 * whether the user is an anchor, the anchor application, and the anchor's live room presenter.
 */
public interface AnchorProvider extends IProvider {

    /** Answer of {@link #checkAnchorState}. Override onAnchorState or onResult. */
    interface AnchorListener {
        default void onAnchorState(boolean isAnchor) {
            onResult(isAnchor);
        }

        default void onResult(boolean isAnchor) {
        }
    }

    /** Follows the anchor state while the owner lives. */
    void registerLifecycle(LifecycleOwner lifecycleOwner);

    /** Starts the anchor application (or the anchor app download for anchors). */
    void startAnchorApply(LifecycleOwner lifecycleOwner);

    void checkAnchorState(AnchorListener listener);

    LivePresenter createLivePresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                                      LiveRoomParams liveRoomParams, LiveCallback listener);

    /** Same as {@link #registerLifecycle}. */
    default void bind(LifecycleOwner lifecycleOwner) {
        registerLifecycle(lifecycleOwner);
    }

    /** Same as {@link #startAnchorApply}. */
    default void applyAnchor(LifecycleOwner lifecycleOwner) {
        startAnchorApply(lifecycleOwner);
    }
}
