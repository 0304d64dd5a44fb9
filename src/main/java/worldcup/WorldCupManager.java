package worldcup;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.baselib.api.data.WorldCupBean;

import java.util.ArrayList;
import java.util.List;

import storage.SpHelper;

/**
 * The world-cup tabs of the match page, as saved in the settings under
 * {@value #KEY_WORLD_CUP_LIST} (a JSON list); none when nothing is saved.
 */
public final class WorldCupManager {

    static final String KEY_WORLD_CUP_LIST = "KEY_WORLD_CUP_LIST";

    private static final WorldCupManager INSTANCE = new WorldCupManager();

    private WorldCupManager() {
    }

    public static WorldCupManager getInstance() {
        return INSTANCE;
    }

    public List<WorldCupBean> getWorldCupList() {
        String json = SpHelper.getString(KEY_WORLD_CUP_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<WorldCupBean> list = new Gson().fromJson(json, new TypeToken<List<WorldCupBean>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The tab whose league name equals the name, or null. */
    public WorldCupBean getWorldCupByName(String name) {
        for (WorldCupBean bean : getWorldCupList()) {
            if (bean != null && name != null && name.equals(bean.getLeagueName())) {
                return bean;
            }
        }
        return null;
    }
}
