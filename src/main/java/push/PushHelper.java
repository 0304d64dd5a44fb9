package push;

import android.util.Log;

/**
 * Ties push notifications to the logged-in user. The push SDK is not part of this build, so the
 * calls are logged.
 */
public final class PushHelper {

    private PushHelper() {
    }

    /** Stops pushes for the user (on logout). */
    public static void unbindUser(String userId) {
        Log.i("PushHelper", "unbind push user " + userId + ": push SDK not part of this build");
    }
}
