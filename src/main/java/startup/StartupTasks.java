package startup;

import android.util.Log;

/**
 * Work done once per process when the main screen first appears: it marks the start as done and
 * logs it (no deferred tasks are registered in this build).
 */
public final class StartupTasks {

    private static final StartupTasks INSTANCE = new StartupTasks();

    private boolean done;

    private StartupTasks() {
    }

    public static StartupTasks getInstance() {
        return INSTANCE;
    }

    /** Runs the start-up work; later calls do nothing. */
    public synchronized void run() {
        if (done) {
            return;
        }
        done = true;
        Log.i("StartupTasks", "start-up tasks done");
    }
}
