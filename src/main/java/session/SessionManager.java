package session;

import android.app.Activity;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

import java.lang.ref.WeakReference;

/**
 * The signed-in user's session as the community screens see it: the current user (from
 * {@link UserManager}) and the activity the session is shown in.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or an empty user (no rights) for a guest. */
    public UserInfo getCurrentUser() {
        UserInfo info = UserManager.getUserInfo();
        return info != null ? info : new UserInfo();
    }

    /** Remembers (weakly) the activity the session is used from. */
    public void bindActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
