package startup;

import android.os.Build;
import android.os.Debug;
import android.util.Log;

import storage.SpHelper;

/**
 * Start-up device check: notes whether the app runs on an emulator or under a debugger. The result
 * is logged and kept in the settings (key {@value #KEY_ABNORMAL_DEVICE}); it blocks nothing.
 */
public final class StartupChecker {

    private static final String TAG = "StartupChecker";
    static final String KEY_ABNORMAL_DEVICE = "STARTUP_ABNORMAL_DEVICE";

    private StartupChecker() {
    }

    public static void check() {
        boolean emulator = Build.FINGERPRINT != null && (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator") || Build.FINGERPRINT.contains("robolectric"))
                || Build.MODEL != null && (Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK"));
        boolean debugger = Debug.isDebuggerConnected();
        Log.i(TAG, "emulator=" + emulator + " debugger=" + debugger);
        SpHelper.putBoolean(KEY_ABNORMAL_DEVICE, emulator || debugger);
    }
}
