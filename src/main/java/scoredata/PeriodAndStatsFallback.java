package scoredata;

import com.valnetra.sports.dsty.ui.f.bean.MatchListPeriodAndStatsResponse;

/**
 * Stands in for the period scores and statistics of a match list when that request fails, so the
 * list still loads.
 */
public final class PeriodAndStatsFallback {

    private PeriodAndStatsFallback() {
    }

    /** A period/stats response with no entries. */
    public static MatchListPeriodAndStatsResponse create() {
        return new MatchListPeriodAndStatsResponse();
    }
}
