package feedback;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import appcontext.AppContextHolder;
import storage.SpHelper;

/**
 * Vibration feedback on taps ("shock"), switched on or off by the user in settings.
 */
public enum MethodCallback {
    INSTANCE;

    private static final String KEY_SHOCK = "SETTING_SHOCK_ENABLED";
    private static final long PULSE_MS = 20L;

    public boolean isShockEnabled() {
        return SpHelper.getBoolean(KEY_SHOCK, true);
    }

    public void setShockEnabled(boolean enabled) {
        SpHelper.putBoolean(KEY_SHOCK, enabled);
    }

    /** Lets the view give haptic feedback on its own taps when the setting is on. */
    public void applyTo(View view) {
        if (view != null) {
            view.setHapticFeedbackEnabled(isShockEnabled());
        }
    }

    /** A short vibration, when the setting is on. */
    public void perform() {
        if (!isShockEnabled()) {
            return;
        }
        Context context = AppContextHolder.getContext();
        Vibrator vibrator = context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            try {
                vibrator.vibrate(PULSE_MS);
            } catch (SecurityException ignored) {
                // no VIBRATE permission: no feedback
            }
        }
    }
}
