package d8;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.common.api.ApiConstants;

import storage.SpHelper;

/**
 * Keeps the match filter chosen for each sport and list type in the settings.
 */
public final class FilterConfigStore {

    private static final String KEY = "KEY_MATCH_FILTER_CONFIG_";
    private static final Gson GSON = new Gson();

    private FilterConfigStore() {
    }

    public static void save(int sportType, int requestType, MatchFilterConfig config) {
        String key = KEY + sportType + "_" + requestType;
        if (config == null) {
            SpHelper.remove(key);
        } else {
            SpHelper.putString(key, GSON.toJson(config));
        }
    }

    /** The stored filter; the "all" filter when none was saved (or it cannot be read). */
    public static MatchFilterConfig load(int sportType, int requestType) {
        String json = SpHelper.getString(KEY + sportType + "_" + requestType, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                MatchFilterConfig config = GSON.fromJson(json, MatchFilterConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (RuntimeException e) {
                // unreadable: the default below
            }
        }
        MatchFilterConfig all = new MatchFilterConfig();
        all.isAll = true;
        all.id = 0;
        all.name = ApiConstants.DEFAULT_FILTER_NAME;
        return all;
    }
}
