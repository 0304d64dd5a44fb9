/*
 * Keeps process-wide counts of confirm and cancel answers and logs each one with its new count.
 * Both methods synchronize on the single instance, so concurrent increments are not lost.
 */
package v7;

import android.util.Log;

/**
 * Counts the user's answers to the network diagnosis prompt (confirm or cancel).
 */
public final class DiagnoseTracker {

    private static final DiagnoseTracker INSTANCE = new DiagnoseTracker();

    private int confirms;
    private int cancels;

    private DiagnoseTracker() {
    }

    public static DiagnoseTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void recordConfirm() {
        confirms++;
        Log.d("DiagnoseTracker", "confirm #" + confirms);
    }

    public synchronized void recordCancel() {
        cancels++;
        Log.d("DiagnoseTracker", "cancel #" + cancels);
    }
}
