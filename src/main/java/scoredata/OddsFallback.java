package scoredata;

import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;

/**
 * Stands in for the odds of a match list when the odds request fails, so the list still loads.
 */
public final class OddsFallback {

    private OddsFallback() {
    }

    /** An odds response with no entries. */
    public static MatchListOdsResponse create() {
        return new MatchListOdsResponse();
    }
}
