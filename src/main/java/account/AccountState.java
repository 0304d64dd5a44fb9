package account;

import lifecycle.ActivityTracker;

/**
 * Whether the user's session in the app is active, that is, a screen of the app is in the
 * foreground. Periodic work (timer ticks) is skipped while it is not.
 */
public final class AccountState {

    private AccountState() {
    }

    public static boolean isActive() {
        return ActivityTracker.getInstance().isForeground();
    }
}
