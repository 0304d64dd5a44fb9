package login;

import com.valnetra.sports.common.manager.UserManager;

/**
 * Whether a user is logged in.
 */
public final class LoginHelper {

    private LoginHelper() {
    }

    public static boolean isLogin() {
        return UserManager.isLogin();
    }
}
