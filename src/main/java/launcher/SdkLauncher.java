package launcher;

import android.content.Context;
import android.util.Log;

/**
 * Starts the outside SDKs at the end of start-up, once per process. Those SDKs (push, share,
 * analytics, payment, IM) are not part of this build, so starting only marks and logs it.
 */
public final class SdkLauncher {

    private static SdkLauncher instance;

    private final Context context;
    private boolean started;

    private SdkLauncher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SdkLauncher getInstance(Context context) {
        if (instance == null) {
            instance = new SdkLauncher(context);
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Log.i("SdkLauncher", "outside SDKs started for " + context.getPackageName());
    }
}
