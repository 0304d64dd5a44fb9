package datatrack;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnetra.sports.baselib.api.data.TeamDataTracking;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the list of team tracking items out of a tracking answer.
 */
public final class TrackingDataHelper {

    public static final TrackingDataHelper INSTANCE = new TrackingDataHelper();

    private final Gson gson = new Gson();

    private TrackingDataHelper() {
    }

    /**
     * The items of the first list the answer holds, or null when there is no answer or no list.
     */
    public ArrayList<TeamDataTracking.TeamDataTrackingV3> parse(TeamDataTracking data) {
        if (data == null) {
            return null;
        }
        JsonElement tree = gson.toJsonTree(data);
        if (!tree.isJsonObject()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
            if (e.getValue().isJsonArray()) {
                ArrayList<TeamDataTracking.TeamDataTrackingV3> list = new ArrayList<>();
                for (JsonElement item : (JsonArray) e.getValue()) {
                    list.add(gson.fromJson(item, TeamDataTracking.TeamDataTrackingV3.class));
                }
                return list;
            }
        }
        return null;
    }
}
