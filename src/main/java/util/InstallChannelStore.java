package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The install channel recorded for this installation (for example an invite link's project and
 * channel), kept in SharedPreferences until the app has acted on it once.
 */
public final class InstallChannelStore {

    private static final String PREFS = "install_channel";
    private static final String KEY_CHANNEL = "INSTALL_CHANNEL";

    private InstallChannelStore() {
    }

    /** The recorded channel, or "" when there is none. */
    public static String read(Context context) {
        return prefs(context).getString(KEY_CHANNEL, "");
    }

    /** Forgets the recorded channel. */
    public static void reset(Context context) {
        prefs(context).edit().remove(KEY_CHANNEL).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
