/*
 * A single shared instance hands out the signed-in user's info, read afresh from UserManager on
 * every call.
 */
package session;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

/**
 * Gives the signed-in user's info (from {@link UserManager}).
 */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * Returns UserManager's result as is, with no empty UserInfo put in for null as AppSession
     * gives.
     */
    public UserInfo getUserInfo() {
        return UserManager.getUserInfo();
    }
}
