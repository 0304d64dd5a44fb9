package appcontext;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.valnetra.sports.common.manager.UserManager;

/**
 * Holds the application context for code that has no Context at hand. The Application may hand
 * it over with {@link #init(Context)}; until then it is taken from the running process.
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    @SuppressLint("StaticFieldLeak")
    private static volatile Context context;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** Stores the application context (any context given is reduced to its application). */
    public static void init(Context ctx) {
        if (ctx != null) {
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
        }
    }

    /** The application context. */
    public static Context getContext() {
        Context ctx = context;
        if (ctx == null) {
            ctx = currentApplication();
            context = ctx;
        }
        return ctx;
    }

    /** Same as {@link #getContext()}. */
    public static Context get() {
        return getContext();
    }

    /** Whether a user is signed in. */
    public boolean isLoggedIn() {
        return UserManager.isLogin();
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Exception e) {
            return null;
        }
    }
}
