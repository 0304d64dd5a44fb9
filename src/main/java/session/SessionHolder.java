/*
 * Keeps one shared instance that returns whatever UserManager.getUserInfo gives. Unlike
 * AppSession, it never puts an empty user in its place.
 */
package session;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

/**
 * Gives the signed-in user (from {@link UserManager}).
 */
public final class SessionHolder {

    private static final SessionHolder INSTANCE = new SessionHolder();

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public UserInfo getUser() {
        return UserManager.getUserInfo();
    }
}
