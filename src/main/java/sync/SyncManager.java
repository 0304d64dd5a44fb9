package sync;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

import callback.ApiCallback;
import io.reactivex.disposables.Disposable;
import repository.UserRepository;

/**
 * Brings the signed-in user's profile up to date: {@link #sync()} reloads it from the server and
 * stores it. A bound screen cancels a running sync when it is destroyed.
 */
public final class SyncManager {

    private static final SyncManager INSTANCE = new SyncManager();

    private final UserRepository repository = new UserRepository();
    private Disposable running;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    /** Reloads the profile when a user is signed in; a sync still running is replaced. */
    public synchronized void sync() {
        if (!UserManager.isLogin()) {
            return;
        }
        if (running != null) {
            running.dispose();
        }
        running = repository.fetchUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                if (info != null) {
                    UserManager.saveUserInfo(info);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w("SyncManager", "sync failed: " + code + " " + msg);
            }
        });
    }

    /** Cancels a running sync when the owner is destroyed. */
    public void bind(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized (SyncManager.this) {
                    if (running != null) {
                        running.dispose();
                        running = null;
                    }
                }
            }
        });
    }
}
