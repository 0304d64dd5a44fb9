package feature;

import storage.SpHelper;

/**
 * Named on/off switches kept in the settings. A function ({@link #isEnabled}) is offered unless
 * its switch was turned off; an optional behaviour ({@link #isOn}) is off unless turned on.
 */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    public static boolean isEnabled(String key) {
        return SpHelper.getBoolean(key, true);
    }

    public static boolean isOn(String key) {
        return SpHelper.getBoolean(key, false);
    }

    public static void set(String key, boolean on) {
        SpHelper.putBoolean(key, on);
    }
}
