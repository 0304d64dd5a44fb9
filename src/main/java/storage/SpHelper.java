package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * Reads and writes the app's simple settings (one SharedPreferences file). Missing keys give the
 * default: false, 0, an empty string, or null for objects (which are kept as JSON).
 */
public final class SpHelper {

    private static final String FILE = "app_settings";

    private static final Gson GSON = new Gson();

    private SpHelper() {
    }

    private static SharedPreferences sp() {
        return ResourceUtils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /** Same as {@link #getInt(String)}. */
    public static int getSavedInt(String key) {
        return getInt(key);
    }

    /** Same as {@link #getInt(String)}. */
    public static int readInt(String key) {
        return getInt(key);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Stores the object as JSON; null removes the key. */
    public static void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            putString(key, GSON.toJson(value));
        }
    }

    /** The object stored under the key, or null when missing or unreadable. */
    public static <T> T getObject(String key, Class<T> type) {
        String json = sp().getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
