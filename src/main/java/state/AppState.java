package state;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;

/**
 * The signed-in user as the pages read it; an empty user when nobody is signed in.
 */
public final class AppState {

    private static final AppState INSTANCE = new AppState();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        UserInfo info = UserManager.getUserInfo();
        return info != null ? info : new UserInfo();
    }
}
