package account;

import android.app.Activity;

import java.lang.ref.WeakReference;

import router.ARouterHelper;

/**
 * Sends the user to the sign-in page when the server asks for a new sign-in. The main screen
 * attaches itself so a sign-in can be started from anywhere.
 */
public final class AuthManager {

    /** Route of the sign-in page. */
    public static final String LOGIN_PATH = "/USER/LoginRegisterActivity";

    private static final AuthManager INSTANCE = new AuthManager();

    private WeakReference<Activity> host = new WeakReference<>(null);

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    /** Remembers the activity sign-ins are started from. */
    public void attach(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /**
     * Opens the sign-in page from the activity (or the attached one). With forResult the page is
     * opened for a result (request code 3000).
     */
    public void startLogin(Activity activity, boolean forResult) {
        Activity from = activity != null ? activity : host.get();
        if (from == null || from.isFinishing()) {
            return;
        }
        if (forResult) {
            ARouterHelper.getInstance().build(LOGIN_PATH).navigation(from, 3000);
        } else {
            ARouterHelper.getInstance().build(LOGIN_PATH).navigation(from);
        }
    }
}
