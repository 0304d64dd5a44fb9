package util;

import storage.SpHelper;

/**
 * Key/value settings, kept in the same store as {@link SpHelper}.
 */
public final class SharedPrefs {

    private static final String KEY_FIRST_LAUNCH = "SP_FIRST_LAUNCH";

    private SharedPrefs() {
    }

    /** Stores a Boolean, Integer, Long or String value; any other value is stored as its text. */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            SpHelper.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            SpHelper.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            SpHelper.putLong(key, (Long) value);
        } else if (value == null) {
            SpHelper.remove(key);
        } else {
            SpHelper.putString(key, String.valueOf(value));
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SpHelper.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SpHelper.putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return SpHelper.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return SpHelper.getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return SpHelper.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SpHelper.putString(key, value);
    }

    public static void remove(String key) {
        SpHelper.remove(key);
    }

    private static Boolean firstLaunch;

    /**
     * True in the first process that asks (the app's first launch), false in every later process.
     * The answer stays the same for the whole process.
     */
    public static synchronized boolean isFirstLaunch() {
        if (firstLaunch == null) {
            firstLaunch = SpHelper.getBoolean(KEY_FIRST_LAUNCH, true);
            if (firstLaunch) {
                SpHelper.putBoolean(KEY_FIRST_LAUNCH, false);
            }
        }
        return firstLaunch;
    }
}
