/*
 * Keeps per-sport push settings as JSON lists in preferences, one key per sport, and counts how
 * many are switched on. Getters parse the stored list and return it as a map keyed by position;
 * set methods take a list and save methods take such a map, and both overwrite the whole stored
 * value. Counts parse the same list, turn each entry into a JSON tree and test a fixed set of flag
 * fields by JSON name.
 */
package app.util;

import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.baselib.data.SettingData;

import java.util.ArrayList;
import java.util.List;

import storage.SpHelper;

/**
 * The push settings of each sport (football / "other", basketball, tennis, baseball), kept locally
 * as JSON in preferences, and how many of a sport's settings are switched on (shown as "n/3").
 * A setting counts as on when its status / value field is true or 1.
 */
public final class MatchCountFormatter {

    /**
     * Also used by saveOtherSettings, getEnabledCount and count, so the "other" settings and the
     * football ones are one stored list.
     */
    private static final String KEY_FOOTBALL = "MATCH_PUSH_SETTINGS_FOOTBALL";
    private static final String KEY_BASKETBALL = "MATCH_PUSH_SETTINGS_BASKETBALL";
    private static final String KEY_TENNIS = "MATCH_PUSH_SETTINGS_TENNIS";
    private static final String KEY_BASEBALL = "MATCH_PUSH_SETTINGS_BASEBALL";
    /**
     * Tested in this order, and the first field that reads as on decides; a setting with status
     * false and value 1 counts as on.
     */
    private static final String[] ON_FIELDS = {"status", "value", "isOpen", "open", "switchStatus", "state", "checked"};
    private static final Gson GSON = new Gson();

    private MatchCountFormatter() {
    }

    // ---- settings per sport ----

    public static SimpleArrayMap<String, SettingData> getFootballSettings() {
        // Each call parses the stored JSON afresh into a new map; edits to it are kept only once
        // passed to a save method.
        return read(KEY_FOOTBALL);
    }

    public static void setFootballSettings(List<SettingData> list) {
        // Replaces the whole stored list; null stores an empty list.
        write(KEY_FOOTBALL, list);
    }

    public static SimpleArrayMap<String, SettingData> getBasketballSettings() {
        return read(KEY_BASKETBALL);
    }

    public static void setBasketballSettings(List<SettingData> list) {
        write(KEY_BASKETBALL, list);
    }

    public static SimpleArrayMap<String, SettingData> getTennisSettings() {
        return read(KEY_TENNIS);
    }

    public static void setTennisSettings(List<SettingData> list) {
        write(KEY_TENNIS, list);
    }

    public static SimpleArrayMap<String, SettingData> getBaseballSettings() {
        return read(KEY_BASEBALL);
    }

    public static void setBaseballSettings(List<SettingData> list) {
        write(KEY_BASEBALL, list);
    }

    public static void saveOtherSettings(SimpleArrayMap<String, SettingData> settings) {
        // Stores the values in the map's index order (valueAt); keys are dropped, so a later read
        // re-keys them by position.
        write(KEY_FOOTBALL, values(settings));
    }

    public static void saveBasketSettings(SimpleArrayMap<String, SettingData> settings) {
        write(KEY_BASKETBALL, values(settings));
    }

    public static void saveTennisSettings(SimpleArrayMap<String, SettingData> settings) {
        write(KEY_TENNIS, values(settings));
    }

    public static void saveBaseballSettings(SimpleArrayMap<String, SettingData> settings) {
        write(KEY_BASEBALL, values(settings));
    }

    // ---- counts of settings switched on ----

    public static int getEnabledCount() {
        return countOn(KEY_FOOTBALL);
    }

    public static int count() {
        // Same result as getEnabledCount.
        return countOn(KEY_FOOTBALL);
    }

    public static int getBasketCount() {
        return countOn(KEY_BASKETBALL);
    }

    public static int getTennisCount() {
        return countOn(KEY_TENNIS);
    }

    public static int getBaseballCount() {
        return countOn(KEY_BASEBALL);
    }

    // ---- internals ----

    private static List<SettingData> list(String key) {
        String json = SpHelper.getString(key, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // The TypeToken gives Gson the element type so it builds SettingData objects; JSON that
        // does not parse makes Gson throw, and nothing here catches it.
        List<SettingData> list = GSON.fromJson(json, new TypeToken<List<SettingData>>() {
        }.getType());
        // Gson returns null for the text null, which also becomes an empty list, so callers never
        // get null.
        return list == null ? new ArrayList<>() : list;
    }

    /** The settings in stored order, keyed by their position ("0", "1", ...). */
    private static SimpleArrayMap<String, SettingData> read(String key) {
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>();
        List<SettingData> list = list(key);
        for (int i = 0; i < list.size(); i++) {
            // The third entry, for example, is stored under the key "2".
            map.put(String.valueOf(i), list.get(i));
        }
        return map;
    }

    private static void write(String key, List<SettingData> list) {
        SpHelper.putString(key, GSON.toJson(list == null ? new ArrayList<SettingData>() : list));
    }

    private static List<SettingData> values(SimpleArrayMap<String, SettingData> settings) {
        List<SettingData> list = new ArrayList<>();
        if (settings != null) {
            for (int i = 0; i < settings.size(); i++) {
                list.add(settings.valueAt(i));
            }
        }
        return list;
    }

    private static int countOn(String key) {
        int on = 0;
        for (SettingData s : list(key)) {
            // Serialising back to a tree lets isOn look fields up by JSON name; an entry that does
            // not serialise to a JSON object is never counted.
            JsonElement tree = GSON.toJsonTree(s);
            if (tree.isJsonObject() && isOn(tree.getAsJsonObject())) {
                on++;
            }
        }
        return on;
    }

    private static boolean isOn(JsonObject o) {
        for (String f : ON_FIELDS) {
            JsonElement e = o.get(f);
            if (e != null && e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                // A number is on only at 1, so 0 or 2 is off; a string is on only as "1" or "true"
                // in any letter case, so "yes" is off.
                if ((p.isBoolean() && p.getAsBoolean()) || (p.isNumber() && p.getAsInt() == 1)
                        || (p.isString() && ("1".equals(p.getAsString()) || "true".equalsIgnoreCase(p.getAsString())))) {
                    return true;
                }
            }
        }
        // No listed field reads as on, which includes an entry that has none of them.
        return false;
    }
}
