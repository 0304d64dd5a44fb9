// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Anchor (live) tab endpoints. The anchors on air are derived from the store: a user with an
 * "anchorId" who is listed in "anchorUids" of a match that is live.
 */
final class AnchorRoutes {

    private static final String L = AppRoutes.P + "-live/app";

    private final StubBackend backend;
    private final Store store;

    AnchorRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        // o5.ApiService.getMatchList (main.vm.AnchorMatchVM, the anchor tab's channel pages): GET liveType
        // ("" all, else the match's sportType) -> [AnchorInfo {anchorId, liveType, nickname, liveTitle, ...}]
        backend.route(L + "/anchor/match/list", this::matchList);
    }

    private Object matchList(StubRequest r) {
        String liveType = r.param("liveType", "");
        JsonArray out = new JsonArray();
        for (JsonObject m : store.matches()) {
            if (MatchRoutes.status(m) != MatchRoutes.LIVE || !Json.bool(m, "hasLive")) {
                continue;
            }
            String sportType = Json.str(m, "sportType", "");
            if (!liveType.isEmpty() && !liveType.equals(sportType)) {
                continue;
            }
            for (JsonElement uid : Json.arr(m, "anchorUids")) {
                JsonObject user = store.user(uid.getAsLong());
                if (user == null || Json.str(user, "anchorId") == null) {
                    continue;
                }
                out.add(anchorInfo(user, m, sportType));
            }
        }
        return out;
    }

    private JsonObject anchorInfo(JsonObject user, JsonObject m, String sportType) {
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("anchorId", Json.str(user, "anchorId"));
        o.addProperty("liveType", sportType);
        o.addProperty("nickname", Json.str(user, "nickName"));
        o.addProperty("liveHeadImage", Json.str(user, "img"));
        o.addProperty("liveTitle", Json.str(host, "name", "") + " vs " + Json.str(guest, "name", ""));
        o.addProperty("liveImage", store.baseUrl() + "/img/live-" + Json.str(user, "anchorId") + ".png");
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        return o;
    }
}
