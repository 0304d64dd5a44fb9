package scoredata;

import com.google.gson.Gson;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;

import io.reactivex.functions.Function;

/**
 * Turns the JSON text of a match schedule answer into a {@link MatchScheduleTodayResponse}.
 * {@code fromCache} tells whether the text was kept from an earlier load; {@code sportType} is the
 * sport the schedule belongs to.
 */
public class ScheduleParser implements Function<String, MatchScheduleTodayResponse> {

    private static final Gson GSON = new Gson();

    private final boolean fromCache;
    private final int sportType;

    public ScheduleParser(boolean fromCache, int sportType) {
        this.fromCache = fromCache;
        this.sportType = sportType;
    }

    /** Empty text gives an empty schedule. */
    @Override
    public MatchScheduleTodayResponse apply(String json) {
        MatchScheduleTodayResponse response = json == null || json.trim().isEmpty()
                ? null : GSON.fromJson(json, MatchScheduleTodayResponse.class);
        return response != null ? response : new MatchScheduleTodayResponse();
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public int getSportType() {
        return sportType;
    }
}
