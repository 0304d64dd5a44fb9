package login;

import com.valnetra.sports.common.manager.UserManager;

/**
 * Whether a user is logged in.
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    public static boolean isLogin() {
        return UserManager.isLogin();
    }
}
