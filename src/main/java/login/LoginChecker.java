package login;

import android.text.TextUtils;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

/**
 * Login questions screens ask before acting: is a user logged in, and is the account verified
 * (a phone number is bound to it).
 */
public final class LoginChecker {

    private LoginChecker() {
    }

    public static boolean isLogin() {
        return UserManager.isLogin();
    }

    public static boolean isVerified() {
        UserInfo info = UserManager.getUserInfo();
        return info != null && !TextUtils.isEmpty(info.getMobile());
    }
}
