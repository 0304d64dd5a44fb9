package c9;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import filter.FilterUtils;
import y8.LoadMode;

/**
 * Keeps the last loaded schedule of today and turns it into score list rows. The matches of a
 * schedule answer are the objects of its lists (at any depth); each becomes one
 * {@link MatchScheduleScoreBean}. With the league filter on, only matches of the leagues stored
 * for the list type of the sport filtered last ({@link FilterUtils#getFilter}) are kept.
 */
public final class AppStateManager {

    private static final AppStateManager INSTANCE = new AppStateManager();
    private static final Gson GSON = new Gson();

    private volatile List<JsonObject> matches = Collections.emptyList();
    /** The answer stored on this thread: the lists load side by side, each stores and then reads. */
    private final ThreadLocal<List<JsonObject>> savedHere = new ThreadLocal<>();
    private volatile long savedAt;
    private volatile LoadMode lastLoadMode;

    private AppStateManager() {
    }

    public static AppStateManager instance() {
        return INSTANCE;
    }

    /** Stores the schedule answer. */
    public void saveTodayResponse(MatchScheduleTodayResponse response, LoadMode loadMode) {
        List<JsonObject> saved = matchesOf(response);
        matches = saved;
        savedHere.set(saved);
        lastLoadMode = loadMode;
        savedAt = System.currentTimeMillis();
    }

    /**
     * The rows of the stored schedule for a list type; league-filtered when asked. Read on the
     * thread that stored an answer, the rows are that answer's, not another list's stored since.
     */
    public List<MultiItemEntity> getMatchList(int requestType, boolean leagueFilter) {
        List<JsonObject> source = savedHere.get() != null ? savedHere.get() : matches;
        savedHere.remove();
        Set<String> leagues = null;
        if (leagueFilter) {
            String ids = FilterUtils.getFilter(FilterUtils.getLastSportType(), requestType);
            if (!TextUtils.isEmpty(ids)) {
                leagues = new HashSet<>();
                for (String id : ids.split(",")) {
                    leagues.add(id.trim());
                }
            }
        }
        List<MultiItemEntity> rows = new ArrayList<>();
        for (JsonObject m : source) {
            if (leagues != null) {
                JsonElement league = m.get("leagueId");
                if (league == null || league.isJsonNull() || !leagues.contains(league.getAsString())) {
                    continue;
                }
            }
            rows.add(toRow(m));
        }
        return rows;
    }

    public long getSavedAt() {
        return savedAt;
    }

    public LoadMode getLastLoadMode() {
        return lastLoadMode;
    }

    /** The rows of a schedule answer, unfiltered. */
    public static List<MultiItemEntity> toItems(MatchScheduleTodayResponse response) {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (JsonObject m : matchesOf(response)) {
            rows.add(toRow(m));
        }
        return rows;
    }

    private static MultiItemEntity toRow(JsonObject match) {
        MatchScheduleScoreBean row = new MatchScheduleScoreBean();
        row.match = GSON.fromJson(match, MatchScheduleListItemBean.class);
        return row;
    }

    private static List<JsonObject> matchesOf(MatchScheduleTodayResponse response) {
        List<JsonObject> out = new ArrayList<>();
        if (response != null) {
            collect(GSON.toJsonTree(response), out);
        }
        return out;
    }

    private static void collect(JsonElement e, List<JsonObject> out) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) {
            return;
        }
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (JsonElement item : array) {
                if (item.isJsonObject() && item.getAsJsonObject().has("matchId")) {
                    out.add(item.getAsJsonObject());
                } else {
                    collect(item, out);
                }
            }
            return;
        }
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            collect(entry.getValue(), out);
        }
    }
}
