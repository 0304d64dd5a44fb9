package matchlist;

import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;

import io.reactivex.functions.Function;
import scoredata.ScheduleParser;

/**
 * Turns the JSON text of today's schedule into a {@link MatchScheduleTodayResponse}, as
 * {@link ScheduleParser} does.
 */
public class ScheduleTodayMapper implements Function<String, MatchScheduleTodayResponse> {

    private final ScheduleParser parser;

    public ScheduleTodayMapper(boolean fromCache, int sportType) {
        this.parser = new ScheduleParser(fromCache, sportType);
    }

    @Override
    public MatchScheduleTodayResponse apply(String json) {
        return parser.apply(json);
    }
}
