package launch;

import androidx.lifecycle.MutableLiveData;

/**
 * Start-up state the splash screen waits on: -1 while start-up work is running, 1 once it is done
 * and the app may enter the main screen.
 */
public final class LaunchStateManager {

    public static final int STATE_WAITING = -1;
    public static final int STATE_READY = 1;

    private static final LaunchStateManager INSTANCE = new LaunchStateManager();

    /** Current start-up state; observed by the splash screen. */
    public final MutableLiveData<Integer> stateData = new MutableLiveData<>(STATE_WAITING);

    private volatile boolean tasksDone;

    private LaunchStateManager() {
    }

    public static LaunchStateManager getInstance() {
        return INSTANCE;
    }

    /** Called when the start-up work has finished; READY is posted once (a new observer gets it held). */
    public void markReady() {
        if (tasksDone) {
            return;
        }
        tasksDone = true;
        stateData.postValue(STATE_READY);
    }

    /**
     * Starts waiting again (after consent, or when the user retries); if the start-up work has
     * already finished the state turns ready right away.
     */
    public void reset() {
        stateData.postValue(STATE_WAITING);
        if (tasksDone) {
            stateData.postValue(STATE_READY);
        }
    }
}
