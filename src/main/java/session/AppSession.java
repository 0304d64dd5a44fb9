package session;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

/**
 * The signed-in user of this app session. Without a signed-in user an empty user is given.
 */
public final class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public UserInfo getUser() {
        UserInfo info = UserManager.getUserInfo();
        return info != null ? info : new UserInfo();
    }
}
