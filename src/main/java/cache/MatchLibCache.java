package cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.baselib.entity.MatchLib;

import java.util.ArrayList;
import java.util.List;

import storage.SpHelper;

/**
 * The leagues the user follows, in the user's order, kept in preferences (as JSON): their ids
 * are sent with the hot-match request when no single league is picked.
 */
public final class MatchLibCache {

    private static final String KEY = "MATCH_LIB_FOLLOWED";
    private static final Gson GSON = new Gson();

    private MatchLibCache() {
    }

    public static void save(List<MatchLib> leagues) {
        SpHelper.putString(KEY, GSON.toJson(leagues == null ? new ArrayList<MatchLib>() : leagues));
    }

    /** The saved leagues, in order; empty when none are saved. */
    public static List<MatchLib> getList() {
        String json = SpHelper.getString(KEY, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<MatchLib> list = GSON.fromJson(json, new TypeToken<List<MatchLib>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** The saved leagues' tournament ids (leagues without one are left out). */
    public static String[] getLeagueIds() {
        List<String> ids = new ArrayList<>();
        for (MatchLib lib : getList()) {
            if (lib != null && lib.getTournamentId() != 0) {
                ids.add(String.valueOf(lib.getTournamentId()));
            }
        }
        return ids.toArray(new String[0]);
    }
}
